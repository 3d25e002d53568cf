/*
 * Handles the reply to submitting a bargain offer. On success it clears both input fields and
 * reloads the first page of the talk. Otherwise it shows the server's message, or a fixed text
 * when the request itself failed.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class BargainSubmitCallback extends ResponseCallbackImpl<BaseResponse> {

    final BargainTalkActivity activity;

    BargainSubmitCallback(BargainTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        handleSubmitResponse(response);
    }

    @Override
    public void onFailed(Throwable error, int statusCode) {
        activity.hideLoadingProgress();
        YmToastUtils.showToast(activity.getApplicationContext(), "侃价失败");
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    public void handleSubmitResponse(BaseResponse response) {
        activity.hideLoadingProgress();
        if(response != null && response.isSucceeded()){
            // The inputs are cleared only after the server accepts the offer, so a refused offer
            // keeps what the user typed.
            activity.messageInput.setText("");
            activity.priceInput.setText("");
            // Unlike the agree and reject callbacks, this reload always starts at index 0 and
            // passes false.
            activity.loadBargainTalk(0, 20, false);
        } else {
            YmToastUtils.showToast(activity.getApplicationContext(), response.serverMsg);
        }
    }
}
