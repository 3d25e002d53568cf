/*
 * Finishes an audio upload started by VoiceUploadRunnable. A succeeded result copies the returned
 * audio token into the activity's mAudioToken and sends the message through doSend. An unsucceeded
 * result or a transport failure hides progress and marks the pending message failed.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.UploadingAudioResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class VoiceUploadCallback extends ResponseCallbackImpl<UploadingAudioResult> {

    final VoiceUploadRunnable parent;

    VoiceUploadCallback(VoiceUploadRunnable parent) {
        this.parent = parent;
    }

    public void handleResult(UploadingAudioResult result) {
        if (result == null || !result.isSucceeded()) {
            parent.activity.hideLoadingProgress();
            parent.activity.markPendingAsFailed();
            if (result != null)
                YmToastUtils.showToast(parent.activity.getApplicationContext(), result.serverMsg);
        } else {
            // mAudioToken must be non-null here, since only its token is set.
            // PrivateMsgTalkingSendMessageCallback later sets it to null after a send.
            parent.activity.mAudioToken.setAudioToken(result.audioToken.getAudioToken());
            parent.activity.doSend();
            // The file is deleted only on this success path, after doSend is called; every failure
            // path leaves it in place.
            parent.file.delete();
        }
    }

    @Override
    public Object getContextOrFragment() {
        return parent.activity;
    }

    @Override
    public void onFailed(Throwable e, int errorCode) {
        parent.activity.hideLoadingProgress();
        parent.activity.markPendingAsFailed();
    }

    @Override
    public void onSuccess(UploadingAudioResult response) {
        handleResult(response);
    }
}
