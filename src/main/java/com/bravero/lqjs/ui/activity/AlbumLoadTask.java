/*
 * Loads the albums' pictures off the main thread, then fills AlbumActivity's folder list and
 * picture grid. doInBackground only calls activity.loadPictures. onPostExecute then runs on the UI
 * thread and reads the folder list, the picture map and the hasCameraFolder flag that the load
 * left on the activity. It uses them to pick which of the two layouts is visible.
 */
package com.bravero.lqjs.ui.activity;

import android.os.AsyncTask;
import android.view.View;

import com.bravero.lqjs.ui.adapter.AlbumAdapter;
import com.bravero.lqjs.ui.adapter.AlbumItemAdapter;
import com.bravero.lqjs.ui.model.PicFileInfo;

import java.util.ArrayList;

class AlbumLoadTask extends AsyncTask<Void,Void,Void>{

    final AlbumActivity activity;
    AlbumLoadTask(AlbumActivity albumActivity){
        this.activity = albumActivity;
    }
    @Override
    protected Void doInBackground(Void... params) {
        // Runs on the worker thread; views are touched only afterwards, in onPostExecute.
        activity.loadPictures();
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        //加载相册列表
        activity.albumAdapter=new AlbumAdapter(activity,activity.folderList);
        activity.folderListView.setAdapter(activity.albumAdapter);
        //默认加载第一个相册下的图片
        if(activity.hasCameraFolder&&activity.picsByFolder!=null&&activity.picsByFolder.size()>0&&activity.folderList!=null&&activity.folderList.size()>0){
            activity.albumItemAdapter=new AlbumItemAdapter(activity,android.R.id.text1,activity.picsByFolder.get(activity.folderList.get(0).folderPath));
            activity.picGridLayout.setVisibility(View.VISIBLE);
            activity.folderListLayout.setVisibility(View.GONE);
            // In this code, viewState 0 goes with the grid being visible and 1 with the folder
            // list.
            activity.viewState=0;
            activity.albumTitleBar.setTitle(activity.folderList.get(0).fileName);
        }else{
            // Gives the grid a non-null, empty adapter.
            activity.albumItemAdapter=new AlbumItemAdapter(activity,android.R.id.text1,new ArrayList<PicFileInfo>());
            activity.picGridLayout.setVisibility(View.GONE);
            activity.folderListLayout.setVisibility(View.VISIBLE);
            activity.viewState=1;
        }
        activity.picGridView.setAdapter(activity.albumItemAdapter);
    }
}
