package com.bravero.lqjs.utility.camera;

import android.graphics.Bitmap;

import com.bravero.lqjs.ui.activity.CameraActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures taken in the camera screen: their infos (files, sizes) and, at the same indexes,
 * their thumbnails. Shared by the camera screen and its processing thread, hence synchronized
 * lists.
 */
public class CameraPicManager {
    private static CameraPicManager instance;

    private final List<CameraActivity.CameraPicInfo> cameraPicInfoList =
            java.util.Collections.synchronizedList(new ArrayList<CameraActivity.CameraPicInfo>());
    private final List<Bitmap> thumbBitmapList = java.util.Collections.synchronizedList(new ArrayList<Bitmap>());

    public static synchronized CameraPicManager getInstance() {
        if (instance == null) {
            instance = new CameraPicManager();
        }
        return instance;
    }

    public void addCameraPicInfo(CameraActivity.CameraPicInfo info) {
        cameraPicInfoList.add(info);
    }

    public List<CameraActivity.CameraPicInfo> getCameraPicInfoList() {
        return cameraPicInfoList;
    }

    public List<Bitmap> getThumbBitmapList() {
        return thumbBitmapList;
    }

    /**
     * Drops the thumbnail and frees its pixels.
     */
    public void removeThumbBitmaps(Bitmap bitmap) {
        thumbBitmapList.remove(bitmap);
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
