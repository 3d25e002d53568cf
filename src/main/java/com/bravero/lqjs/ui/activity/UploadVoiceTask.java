/*
 * Adds a local talk unless an upload is already marked in progress, clears the flag, then uploads
 * the activity's audio file with UploadVoiceCallback handling the reply.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.liequnet.api.UploadApis;

class UploadVoiceTask implements Runnable {
        final PermuteTalkActivity activity;

        UploadVoiceTask(PermuteTalkActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            if (!activity.uploadInProgress) {
                activity.addLocalTalk();
            }
            activity.uploadInProgress = false;
            UploadApis.uploadingVoice(activity.audioFile, new UploadVoiceCallback(this));
        }
    }
