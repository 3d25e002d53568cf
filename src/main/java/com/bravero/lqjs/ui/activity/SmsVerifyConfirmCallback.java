/*
 * Handles a confirmation response on SmsVerifyActivity, with the progress hidden on every path.
 * Only success leaves the screen, after toasting sms_verify_hint_item2 and finishing with a
 * result. After a rejection (serverMsg toasted) or a silent transport failure the user stays on
 * the screen and can retry.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class SmsVerifyConfirmCallback extends ResponseCallbackImpl<BaseResponse> {

    final SmsVerifyActivity activity;

    SmsVerifyConfirmCallback(SmsVerifyActivity activity) {
        this.activity = activity;
    }

    public void handleConfirmResponse(BaseResponse response) {
        activity.hideLoadingProgress();
        if (response.isSucceeded()) {
            activity.showToast(R.string.sms_verify_hint_item2);
            activity.finishWithResult();
        } else {
            activity.showToast(response.serverMsg);
        }
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onFailed(Throwable error, int resultCode) {
        activity.hideLoadingProgress();
    }

    @Override
    public void onSuccess(BaseResponse data) {
        handleConfirmResponse(data);
    }
}
