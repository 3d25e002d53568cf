/*
 * Lets the user pick pictures from the device's image store, grouped by folder, and builds a
 * result list that merges them with pictures passed in by the caller. onCreate reads the caller's
 * extras and starts AlbumLoadTask, which runs loadPictures off the main thread to fill
 * picsByFolder and folderList; the folder list and per-folder grids are then switched by
 * changePicAdapter, showGalleryList and onBackPressed, which track the visible screen in
 * viewState. Pictures carried in through transferPics are matched by path during loading and
 * marked selected. Tapping the done button rebuilds resultPics from transferPics and selectedPics,
 * then hands off to AlbumPicRotationRunnable on the shared worker pool.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.thread.WorkingThreadPool;
import com.bravero.lqjs.ui.adapter.AlbumAdapter;
import com.bravero.lqjs.ui.adapter.AlbumItemAdapter;
import com.bravero.lqjs.ui.model.PicFileInfo;
import com.bravero.lqjs.ui.model.PublicProductPicItem;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.lqjs.utility.FileSortHelper;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlbumActivity extends BaseActivity implements View.OnClickListener {
    /**
     * One entry per folder in the order folders were first seen in the cursor, holding the folder
     * name, picture count in fileSize and the cover picture's path and id; a camera folder is
     * moved to index 0.
     */
    List<PicFileInfo> folderList;
    AlbumAdapter albumAdapter;
    AlbumItemAdapter albumItemAdapter;
    /**
     * Album pictures currently marked selected; loadPictures seeds it with pictures matching
     * incoming transferPics, and onClick consumes it.
     */
    List<PicFileInfo> selectedPics = new ArrayList<PicFileInfo>();
    private ArrayList<PublicProductPicItem> transferPics = new ArrayList<>();

    private final String cameraPath = "/dcim/camera";
    private int[] folderPositions;
    /**
     * 0 is the initial screen, 1 the folder list, 2 a grid opened from the folder list;
     * onBackPressed uses it to decide where Back goes.
     */
    int viewState = 0;
    boolean hasCameraFolder = false;
    int remainPicCount = 0;
    public static final String IS_FROM_TOPIC = "is_from_topic";
    public static final String REMAIN_PIC_COUNTKEY = "REMAIN_PIC_COUNT";
    /**
     * Indexes into transferPics of items whose fromWhere is 2, filled during loading; onClick only
     * checks whether its first entry is 0.
     */
    private List<Integer> selectedIndexes;

    boolean isFromTopic = false;

    /**
     * Maps a folder path to the pictures in it, sorted by date after loading; keys match the
     * folderPath of folderList entries.
     */
    Map<String, ArrayList<PicFileInfo>> picsByFolder;

    ArrayList<PublicProductPicItem> resultPics = new ArrayList<PublicProductPicItem>();
    private FileSortHelper sortHelper = new FileSortHelper();

    @From(R.id.album_title_bar)
    YmTitleBar albumTitleBar;
    @From(R.id.pic_text_done_btn)
    TextView doneButton;
    @From(R.id.pic_grid_layout)
    LinearLayout picGridLayout;
    @From(R.id.pic_grid_view)
    GridView picGridView;
    @From(R.id.folder_list_layout)
    LinearLayout folderListLayout;
    @From(R.id.album_bottom_bar)
    private YmTitleBar bottomTitleBar;
    @From(R.id.folder_list_view)
    ListView folderListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        // The intent's extras are preferred; the saved state is only read when there is no intent.
        Intent intent = getIntent();
        Bundle extras;
        if (intent != null) {
            extras = intent.getExtras();
        } else {
            extras = savedInstanceState;
        }
        if (extras != null) {
            remainPicCount = extras.getInt(REMAIN_PIC_COUNTKEY);
            transferPics = (ArrayList<PublicProductPicItem>) extras.getSerializable("transfer_pics");
            isFromTopic = extras.getBoolean(IS_FROM_TOPIC, false);
        }

        // Must run before any view field below is used, since the annotated fields stay null until
        // injected.
        Injector.inject(this);

        bottomTitleBar.setBackgroundResource(R.color.black);
        picGridView.setOnItemClickListener(new AlbumItemClickListener(this));
        picGridView.setOnScrollListener(scrollListener);
        albumTitleBar.setRightBtnListener(new AlbumTitleBarBackClickListener(this));
        folderListView.setOnItemClickListener(new AlbumFolderItemClickListener(this));

        // Loading starts only after the grid and folder listeners are attached, so the results can
        // be shown through them.
        executeTask(task);

        albumTitleBar.setLeftBtnListener(new AlbumGalleryClickListener(this));

        bottomTitleBar.setLeftBtnListener(new AlbumBackClickListener(this));
        bottomTitleBar.setRightBtnListener(new AlbumBottomBarRightCloseClickListener(this));
        doneButton.setClickable(true);
        doneButton.setOnClickListener(this);
        // Shows how many of the 8 slots are already used, e.g. remainPicCount 3 gives "完成(5/8)".
        doneButton.setText("完成" + "(" + (8 - remainPicCount) + "/8)");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Adapters exist only once loading has finished or a folder was opened, hence the null
        // checks.
        if (albumItemAdapter != null) {
            albumItemAdapter.notifyDataSetChanged();
        }
        if (albumAdapter != null) {
            albumAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the remaining count is kept; the picture lists and selection are rebuilt by loading
        // again.
        outState.putInt(REMAIN_PIC_COUNTKEY, remainPicCount);

    }


    protected AsyncTask<Void, Void, Void> task = new AlbumLoadTask(this);

    private void executeTask(AsyncTask<Void, Void, Void> task) {
        // Uses the parallel pool executor rather than AsyncTask's default serial one, so this load
        // does not queue behind other tasks.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    Handler handler = new AlbumResultHandler(this);


    /**
     * Rebuilds picsByFolder and folderList from scratch on each call; if the query gives no cursor
     * it returns early, leaving both empty and folderPositions unset.
     */
    final void loadPictures() {
        picsByFolder = new HashMap<String, ArrayList<PicFileInfo>>();
        folderList = new ArrayList<PicFileInfo>();
        Cursor mCursor = queryImages();

        if (mCursor != null) {
            while (mCursor.moveToNext()) {
                PicFileInfo itemInfo = new PicFileInfo();
                int idIndex = mCursor.getColumnIndex(MediaStore.Images.Media._ID);
                int sizeIndex = mCursor.getColumnIndex(MediaStore.Images.Media.SIZE);
                int pathIndex = mCursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int nameIndex = mCursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
                mCursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED);
                int folderNameIndex = mCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int orientationIndex = mCursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION);

                // A column index of -1 means the provider did not return that column, so the field
                // keeps its default.
                if (pathIndex != -1) {
                    itemInfo.filePath = mCursor.getString(pathIndex);
                }
                if (sizeIndex != -1) {
                    itemInfo.fileSize = mCursor.getInt(sizeIndex);
                }
                if (nameIndex != -1) {
                    itemInfo.fileName = mCursor.getString(nameIndex);
                }
                if (idIndex != -1) {
                    itemInfo.dbId = mCursor.getLong(idIndex);
                }
                if (orientationIndex != -1) {
                    itemInfo.orientation = mCursor.getInt(orientationIndex);
                }

                String folderName = null;
                if (folderNameIndex != -1) {
                    folderName = mCursor.getString(folderNameIndex);
                }

                // Rows without a path, or whose file is missing or zero bytes, are skipped
                // entirely and appear in no folder.
                if (itemInfo.filePath == null) {
                    continue;
                }
                File file = new File(itemInfo.filePath);
                if (file.getParent() != null) {
                    // A path with no parent directory uses the file name itself as its folder key.
                    itemInfo.folderPath = file.getParent();
                } else {
                    itemInfo.folderPath = file.getName();
                }
                if (file.exists() && file.length() > 0) {
                    itemInfo.ModifiedDate = file.lastModified();
                } else {
                    continue;
                }
                ArrayList<PicFileInfo> lists = null;
                if (picsByFolder.containsKey(itemInfo.folderPath)) {//如果文件夹路径存在下面的时候
                    lists = picsByFolder.get(itemInfo.folderPath);
                } else {
                    // First picture seen in a new folder creates its folder entry; its path and id
                    // are only provisional and are replaced by the newest picture after sorting.
                    PicFileInfo folderItemInfo = new PicFileInfo();
                    if (folderName != null) {
                        folderItemInfo.fileName = folderName;
                    } else {
                        folderItemInfo.fileName = file.getName();
                    }
                    File parentFile = file.getParentFile();
                    if (parentFile != null) {
                        folderItemInfo.ModifiedDate = parentFile.lastModified();
                    } else {
                        folderItemInfo.ModifiedDate = file.lastModified();
                    }
                    folderItemInfo.folderPath = itemInfo.folderPath;
                    folderItemInfo.filePath = itemInfo.filePath;
                    folderItemInfo.dbId = itemInfo.dbId;

                    folderList.add(folderItemInfo);
                    lists = new ArrayList<PicFileInfo>();
                    picsByFolder.put(itemInfo.folderPath, lists);
                }
                if (transferPics != null && transferPics.size() > 0) {
                    for (int i = 0; i < transferPics.size(); i++) {
                        PublicProductPicItem item = transferPics.get(i);
                        if(item.fromWhere == 2) {
                            if(selectedIndexes == null) {
                                selectedIndexes = new ArrayList<Integer>();
                            }
                            selectedIndexes.add(i);
                        }
                        // hasCompared stops one incoming item from matching a second row with the
                        // same path, so each transferred picture selects at most one album entry.
                        if (item.fromWhere == 2 && !item.hasCompared && TextUtils.equals(item.path, itemInfo.filePath)) {
                            itemInfo.iSelected = true;
                            item.hasCompared = true;
                            selectedPics.add(itemInfo);
                            break;
                        }
                    }
                }
                lists.add(itemInfo);
            }
            mCursor.close();
        }else{
            return;
        }

        int size = picsByFolder.size();
        // One slot per folder, each starting at -1.
        folderPositions = new int[size];
        for (int i = 0; i < size; i++) {
            folderPositions[i] = -1;
        }
        Collection<ArrayList<PicFileInfo>> folders = null;
        folders = picsByFolder.values();
        sortHelper.setSortMethod(FileSortHelper.SortMethod.date);
        for (ArrayList<PicFileInfo> lists : folders) {
            // Each folder's pictures are ordered with the date comparator from FileSortHelper
            // before covers are chosen.
            Collections.sort(lists, sortHelper.getComparator());
        }
        int folderSize = folderList.size();
        for (int i = 0; i < folderSize; i++) {
            PicFileInfo firstInfo = folderList.get(i);
            ArrayList<PicFileInfo> lists = picsByFolder.get(firstInfo.folderPath);
            // Every folder list has at least one picture, because a folder key is only created for
            // a row that is then added to it.
            PicFileInfo first = lists.get(0);
            // fileSize on a folder entry is reused as the picture count, e.g. a folder with 12
            // pictures gets 12.
            firstInfo.fileSize = lists.size();
            firstInfo.filePath = first.filePath;
            firstInfo.folderPath = first.folderPath;
            firstInfo.dbId = first.dbId;
        }
        int cameraPos = -1;
        for(int i=0; i< folderSize; i++){
            PicFileInfo folderInfo = folderList.get(i);
            // Matches on the lower-cased cover path, so "/DCIM/Camera/x.jpg" counts; only the
            // first matching folder is used.
            if(folderInfo.filePath != null && folderInfo.filePath.toLowerCase().contains(cameraPath)){
                hasCameraFolder = true;
                cameraPos = i;
                break;
            }
        }
        if(cameraPos != -1 && cameraPos != 0){
            // Puts the camera folder first; onBackPressed relies on index 0 being that folder when
            // hasCameraFolder is set.
            Collections.swap(folderList, cameraPos, 0);
        }

    }

    /**
     * Queries all external images with no projection, selection or sort; a failing query is caught
     * and null is returned.
     */
    private Cursor queryImages() {
        Cursor mCursor = null;

        Uri contentUri = MediaStore.Images.Media.getContentUri("external");
        if (contentUri != null) {
            try {
                mCursor = getContentResolver().query(contentUri, null, null, null, null);
            } catch (Exception ex) {
            }
        }
        return mCursor;
    }


    public void changePicAdapter(String folderPath,String folderTitle) {
        // An unknown folder path leaves the current screen unchanged.
        List<PicFileInfo> picDatas = picsByFolder.get(folderPath);
        if (picDatas != null) {
            albumItemAdapter = new AlbumItemAdapter(this, android.R.id.text1,
                    picDatas);
            picGridView.setAdapter(albumItemAdapter);
            albumItemAdapter.notifyDataSetChanged();
            folderListLayout.setVisibility(View.GONE);
            picGridLayout.setVisibility(View.VISIBLE);
            albumTitleBar.setTitle(folderTitle);
            viewState = 2;
        }
    }


    /**
     * Expects albumAdapter to have been created already, since it is refreshed without a null
     * check.
     */
    public void showGalleryList() {
        viewState = 1;
        folderListLayout.setVisibility(View.VISIBLE);
        picGridLayout.setVisibility(View.GONE);
        albumAdapter.notifyDataSetChanged();
    }

    private AbsListView.OnScrollListener scrollListener = new AlbumScrollListener(this);

    @Override
    public void onBackPressed() {
        // From the folder list, Back opens the camera folder's grid when one exists, otherwise it
        // closes the screen.
        if (viewState == 1) {
            if (hasCameraFolder && picsByFolder != null && picsByFolder.size() > 0) {
                albumItemAdapter = new AlbumItemAdapter(this, android.R.id.text1,
                        picsByFolder.get(folderList.get(0).folderPath));
                picGridView.setAdapter(albumItemAdapter);
                picGridLayout.setVisibility(View.VISIBLE);
                folderListLayout.setVisibility(View.GONE);
                viewState = 0;
            } else {
                finish();
            }
        } else if (viewState == 2) {
            picGridLayout.setVisibility(View.GONE);
            folderListLayout.setVisibility(View.VISIBLE);
            viewState = 1;
        } else if (viewState == 0) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.equals(doneButton)) {

            // Rebuilt on every tap, so earlier results are discarded.
            resultPics = new ArrayList<PublicProductPicItem>();

            // When transferPics' first item came from the album, it is placed first in the result
            // if still selected, and removed from both lists so the loop below does not add it
            // again.
            if(selectedIndexes != null && selectedIndexes.size() > 0 && selectedIndexes.get(0) == 0){//此时第一张图片不是新选择的
                PublicProductPicItem item = transferPics.get(0);
                for (int j = 0; j < selectedPics.size(); j++) {
                    PicFileInfo fileInfo = selectedPics.get(j);
                    if (TextUtils.equals(item.path, fileInfo.filePath)) {
                        item.picWidth = fileInfo.picWidth;
                        item.picHeight = fileInfo.picHeight;
                        resultPics.add(item);
                        transferPics.remove(item);
                        selectedPics.remove(fileInfo);
                        break;
                    }
                }
            }

            // Incoming items keep their order: fromWhere 1 or 3 are kept as they are, others only
            // if still selected; e.g. [A(1), B(2), C(2)] with B deselected and D newly picked
            // gives [A, C, D].
            if (transferPics != null && transferPics.size() > 0) {
                for (int i = 0; i < transferPics.size(); i++) {
                    PublicProductPicItem item = transferPics.get(i);
                    if (item.fromWhere == 1 || item.fromWhere == 3) {
                        resultPics.add(item);
                    } else {
                        for (int j = 0; j < selectedPics.size(); j++) {
                            PicFileInfo fileInfo = selectedPics.get(j);
                            if (TextUtils.equals(item.path, fileInfo.filePath)) {
                                item.picWidth = fileInfo.picWidth;
                                item.picHeight = fileInfo.picHeight;
                                resultPics.add(item);
                                // Removing matched pictures leaves only newly picked ones for the
                                // loop that follows.
                                selectedPics.remove(fileInfo);
                                break;
                            }
                        }
                    }
                }

                // Whatever remains selected was not passed in, so each becomes a new item tagged
                // fromWhere 2 and is appended at the end.
                if (selectedPics.size() > 0) {
                    for (int i = 0; i < selectedPics.size(); i++) {
                        PicFileInfo fileInfo = selectedPics.get(i);
                        PublicProductPicItem item = new PublicProductPicItem();
                        item.fromWhere = 2;
                        item.picWidth = fileInfo.picWidth;
                        item.picHeight = fileInfo.picHeight;
                        item.path = fileInfo.filePath;
                        resultPics.add(item);
                    }
                }

            } else {
                for (int i = 0; i < selectedPics.size(); i++) {
                    PicFileInfo fileInfo = selectedPics.get(i);
                    PublicProductPicItem item = new PublicProductPicItem();
                    item.fromWhere = 2;
                    item.path = fileInfo.filePath;
                    item.picWidth = fileInfo.picWidth;
                    item.picHeight = fileInfo.picHeight;
                    resultPics.add(item);
                }
            }
            // Receives this activity, with resultPics as built above, for further work on the
            // worker pool.
            WorkingThreadPool.getInstance().submit(new AlbumPicRotationRunnable(this));
        }
    }
}
