/*
 * Switches the album screen to the folder picked in a list by passing that folder's path and file
 * name to changePicAdapter.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.model.PicFileInfo;

class AlbumFolderItemClickListener implements AdapterView.OnItemClickListener {

    final AlbumActivity activity;

    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // The clicked item view must carry a PicFileInfo under tag_info. Position and id are
        // ignored, so the tag alone decides which folder is shown.
        final PicFileInfo picFileInfo = (PicFileInfo)view.getTag(R.id.tag_info);
        this.activity.changePicAdapter(picFileInfo.folderPath, picFileInfo.fileName);
    }

    AlbumFolderItemClickListener(final AlbumActivity albumActivity) {
        super();
        this.activity = albumActivity;
    }
}
