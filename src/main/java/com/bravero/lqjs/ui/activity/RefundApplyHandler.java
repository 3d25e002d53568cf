/*
 * Takes message 1, which LoadImageRunnable sends after loading a picture, and uploads the
 * activity's photoBitmap for cameraPath; other messages are ignored.
 */
package com.bravero.lqjs.ui.activity;

import android.os.Handler;
import android.os.Message;

class RefundApplyHandler extends Handler {
    private final RefundApplyActivity activity;
    RefundApplyHandler(RefundApplyActivity activity){
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.uploadPhoto(activity.photoBitmap, activity.cameraPath);
        }
    }
}
