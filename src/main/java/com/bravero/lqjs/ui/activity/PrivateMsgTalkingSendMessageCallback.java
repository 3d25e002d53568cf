/*
 * Handles the reply to sending a conversation message. When the send goes through, it blanks the
 * attachments that went with it, stores the returned message id and reloads the newest page of 20.
 * A transport failure only hides progress and may show a network error toast.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.IdResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class PrivateMsgTalkingSendMessageCallback extends ResponseCallbackImpl<IdResult> {

    final PrivateMsgTalkingActivity activity;

    PrivateMsgTalkingSendMessageCallback(PrivateMsgTalkingActivity activity) {
        this.activity = activity;
    }

    public void handleResult(IdResult result) {
        activity.hideLoadingProgress();
        // && binds tighter than ||, so this returns on a null result, or on an unsucceeded one
        // whose error code is not 500107. An unsucceeded result with 500107 continues down the
        // success path.
        if (result == null || !result.isSucceeded() && result.getErrorCode() != 500107)
            return;

        // The order, product and refund objects stay non-null; only their ids are set to empty
        // strings.
        if (activity.order != null)
            activity.order.id = "";
        if (activity.product != null)
            activity.product.id = "";
        if (activity.refund != null)
            activity.refund.id = "";
        if (activity.mImageToken != null)
            activity.mImageToken = null;
        if (activity.mAudioToken != null)
            activity.mAudioToken = null;
        activity.message.id = result.getMessageId();
        activity.loadMessages(0, 20, false);
    }

    @Override
    public Object getContextOrFragment() {
        return this.activity;
    }

    @Override
    public void onFailed(Throwable e, int errorCode) {
        activity.hideLoadingProgress();
        // An errorCode of 0 suppresses the toast. Any other code shows the network_err string.
        if (errorCode != 0)
            YmToastUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.network_err));
    }

    @Override
    public void onSuccess(IdResult response) {
        handleResult(response);
    }
}
