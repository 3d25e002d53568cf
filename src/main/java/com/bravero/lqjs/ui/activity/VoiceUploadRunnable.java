/*
 * Starts uploading a recorded audio file. Unless pendingState is set, it first adds a pending
 * message. It then clears the flag and passes the file to UploadApis.uploadingVoice with a
 * VoiceUploadCallback, which reaches both the activity and the file through this runnable.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.liequnet.api.UploadApis;

import java.io.File;

class VoiceUploadRunnable implements Runnable {

    final PrivateMsgTalkingActivity activity;
    final File file;

    VoiceUploadRunnable(PrivateMsgTalkingActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void run() {
        if (!activity.pendingState) {
            activity.addPendingMessage();
        }
        activity.pendingState = false;
        UploadApis.uploadingVoice(file, new VoiceUploadCallback(this));
    }
}
