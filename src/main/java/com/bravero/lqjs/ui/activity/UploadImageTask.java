/*
 * Adds a local talk unless an upload is already marked in progress, clears that flag, and uploads
 * the photo file with PublicPicCallback handling the reply.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.liequnet.api.UploadApis;

class UploadImageTask implements Runnable {
        final PermuteTalkActivity activity;

        UploadImageTask(
                PermuteTalkActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            if (!activity.uploadInProgress) {
                activity.addLocalTalk();
            }
            activity.uploadInProgress = false;
            UploadApis.publicPic(activity.photoFile, new PublicPicCallback(this));
        }
    }
