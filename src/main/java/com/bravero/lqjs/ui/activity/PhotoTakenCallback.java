/*
 * Follows the same flow as PhotoCaptureCallback, except that the capture button is re-enabled
 * right after every shot, before the picture thread finishes.
 */
package com.bravero.lqjs.ui.activity;

import android.hardware.Camera;

import com.bravero.ymsdk.utility.YmToastUtils;

class PhotoTakenCallback implements Camera.PictureCallback {

    final CameraActivity activity;

    PhotoTakenCallback(CameraActivity context) {
        this.activity = context;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        activity.finishCapture();
        activity.resumePreview();
        if (data != null) {
            // Enqueueing can block the calling thread while the picture thread is busy.
            activity.pictureThread.enqueuePicture(activity.pictureSize, activity.pictureSize, data, "", false);

        } else {
            YmToastUtils.showToast(activity, "拍照失败，请重新再拍");
        }
        activity.captureButton.setEnabled(true);
    }
}
