/*
 * Loads the picture at imagePath into the activity's fields and posts message 1 to uploadHandler.
 * The picture is decoded with 800 by 800 arguments, rotated by the rotation read from the file,
 * and stored to photoFile.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.utility.ImageUtils;
import com.bravero.ymsdk.utility.YmToastUtils;

class LoadImageRunnable implements Runnable {
    private final RefundApplyActivity activity;
    private final String imagePath;

    LoadImageRunnable(RefundApplyActivity activity,String imagePath){
        this.activity = activity;
        this.imagePath = imagePath;
    }
    @Override
    public void run() {
        // 加载图片
        activity.cameraPath = imagePath;
        activity.photoBitmap = ImageUtils.decodeSampledBitmapFromFile(activity.cameraPath, 800, 800);
        // A null decode means the file could not be read, so a toast is shown, but message 1 is
        // still sent afterwards.
        if (activity.photoBitmap == null) {
            YmToastUtils.showToast(activity.getApplicationContext(), "图片文件不存在");
        } else {
            activity.photoBitmap = ImageUtils.rotateImage(activity.photoBitmap, activity.readPhotoRotation(activity.cameraPath));
            activity.photoFile = ImageUtils.storeCapturedImageFile(activity.photoBitmap, activity.cameraPath);
        }
        activity.uploadHandler.obtainMessage(1).sendToTarget();
    }
}
