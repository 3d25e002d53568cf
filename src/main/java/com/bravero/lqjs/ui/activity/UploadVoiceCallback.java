/*
 * Finishes a voice upload started by UploadVoiceTask. On success it stores the returned audio
 * token, attaches it to the outgoing message, sends the talk and deletes the local audio file. On
 * failure it hides the progress indicator and marks the pending sends as failed.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.UploadingAudioResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class UploadVoiceCallback extends ResponseCallbackImpl<UploadingAudioResult> {
        final UploadVoiceTask task;

        UploadVoiceCallback(
                UploadVoiceTask task) {
            this.task = task;
        }

        @Override
        public void onFailed(
                Throwable throwable,
                int statusCode) {
            task.activity.hideLoadingProgress();
            task.activity.markFailedSends();
        }

        @Override
        public void onSuccess(UploadingAudioResult result) {
            handleUploadAudioResult(result);
        }

        public void handleUploadAudioResult(UploadingAudioResult result) {
            if (result != null && result.isSucceeded()) {
                // The existing audio token object is updated in place, so mAudioToken must already
                // be set before the upload starts.
                task.activity.mAudioToken.setAudioToken(result.audioToken.getAudioToken());
                task.activity.mMessage.setPrivateMsgAudio(task.activity.mAudioToken);
                task.activity.sendTalk();
                // The file is deleted only after sendTalk is called, so a failed upload keeps the
                // recording.
                task.activity.audioFile.delete();
            } else {
                task.activity.hideLoadingProgress();
                task.activity.markFailedSends();
                YmToastUtils.showToast(task.activity.getApplicationContext(), result.serverMsg);
            }
        }

        @Override
        public Object getContextOrFragment() {
            return task.activity;
        }


    }
