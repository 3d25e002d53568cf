/*
 * Handles the result of sending a talk message. It resets the outgoing message's picture, audio
 * and text whatever the outcome, and on success stores the new message id and reloads the newest
 * talks.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.IdResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class SendMessageCallback extends ResponseCallbackImpl<IdResult> {
        final PermuteTalkActivity activity;

        SendMessageCallback(
                PermuteTalkActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFailed(
                Throwable throwable,
                int statusCode) {
            activity.hideLoadingProgress();
            // A status code of 0 skips the server-error toast, yet the pending sends are still
            // marked failed.
            if (statusCode != 0) {
                YmToastUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.server_error));
            }
            activity.markFailedSends();
        }

        @Override
        public void onSuccess(IdResult result) {
            handleSendResult(result);
        }

        public void handleSendResult(IdResult result) {
            activity.hideLoadingProgress();

            // The attachments and text are cleared before the success check, so even a response
            // that reports failure leaves the outgoing message without them.
            if (activity.mImageToken != null) {
                activity.mImageToken = null;
                activity.mMessage.privateMsgPic = null;
            }
            if (activity.mAudioToken != null) {
                activity.mAudioToken = null;
                activity.mMessage.privateMsgAudio = null;
            }
            if (activity.mMessage.content != null)
            {
                activity.mMessage.content = null;
            }
            if(result != null && result.isSucceeded() && result != null && result.isSucceeded()) {
                activity.mMessage.id = result.getMessageId();
                // Reloading from offset 0 requests the first page of 20 again, so the list is
                // refreshed with the latest talks.
                activity.loadTalks(0, 20, false);
            }
        }

        @Override
        public Object getContextOrFragment() {
            return activity;
        }
    }
