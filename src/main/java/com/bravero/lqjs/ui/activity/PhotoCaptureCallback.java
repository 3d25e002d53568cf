/*
 * Receives picture bytes after a shot, ends capture mode and restarts the preview, then queues the
 * bytes for the picture thread. The capture button is re-enabled here only on failure; on success
 * it stays off until the handler reports a thumbnail or a failure.
 */
package com.bravero.lqjs.ui.activity;

import android.hardware.Camera;

import com.bravero.ymsdk.utility.YmToastUtils;

class PhotoCaptureCallback implements Camera.PictureCallback {

    final CameraActivity activity;

    PhotoCaptureCallback(CameraActivity context) {
        this.activity = context;
    }

    @Override
    public void onPictureTaken(byte[] bytes, Camera camera) {
        activity.finishCapture();
        activity.resumePreview();

        if (null != bytes) {
            activity.pictureThread.enqueuePicture(activity.pictureSize, activity.pictureSize, bytes, "", false);

        } else {
            activity.captureButton.setEnabled(true);
            YmToastUtils.showToast(activity, "拍照失败，请重新再拍");
        }
    }
}
