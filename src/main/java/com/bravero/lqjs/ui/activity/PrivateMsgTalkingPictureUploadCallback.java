/*
 * Finishes a picture upload started by PublicPicRunnable. On success it stores the returned image
 * token, clears the picture cache and sends the message through doSend. An unsucceeded result or a
 * transport failure marks the pending message as failed instead.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.PublicProductPicResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class PrivateMsgTalkingPictureUploadCallback extends ResponseCallbackImpl<PublicProductPicResult> {

    final PublicPicRunnable parent;

    PrivateMsgTalkingPictureUploadCallback(PublicPicRunnable parent) {
        this.parent = parent;
    }

    public void handleResult(PublicProductPicResult result) {
        if (result == null || !result.isSucceeded()) {
            parent.activity.markPendingAsFailed();
            // A failed server response shows its serverMsg. A null result has no message, so only
            // the failure mark applies.
            if (result != null)
                YmToastUtils.showToast(parent.activity.getApplicationContext(), result.serverMsg);
        } else {
            // mImageToken must already be non-null here, as ImageProcessRunnable creates it; only
            // its imageToken field is filled in.
            parent.activity.mImageToken.imageToken = result.imageToken.imageToken;
            parent.activity.clearPictureCache();
            parent.activity.doSend();
        }
    }

    @Override
    public Object getContextOrFragment() {
        return parent.activity;
    }

    @Override
    public void onFailed(Throwable e, int errorCode) {
        // Only the transport-failure path hides the loading progress; handleResult does not.
        parent.activity.hideLoadingProgress();
        parent.activity.markPendingAsFailed();
    }

    @Override
    public void onSuccess(PublicProductPicResult response) {
        handleResult(response);
    }
}
