/*
 * Starts uploading activity.pictureFile. It first adds a pending message row unless pendingState
 * is set, then clears pendingState. PrivateMsgTalkingPictureUploadCallback handles the reply.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.liequnet.api.UploadApis;

class PublicPicRunnable implements Runnable {

    final PrivateMsgTalkingActivity activity;

    PublicPicRunnable(PrivateMsgTalkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.pendingState) {
            activity.addPendingMessage();
        }
        activity.pendingState = false;
        UploadApis.publicPic(activity.pictureFile, new PrivateMsgTalkingPictureUploadCallback(this));
    }
}
