/*
 * Handles a verification response on SmsVerifyActivity, hiding the progress first. Success toasts
 * the sms_verify_hint_item2 string and finishes with a result, while a rejection toasts serverMsg
 * and keeps the screen open. A transport failure only hides the progress, with no message.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class SmsVerifyCallback extends ResponseCallbackImpl<BaseResponse> {

    final SmsVerifyActivity activity;

    SmsVerifyCallback(SmsVerifyActivity activity) {
        this.activity = activity;
    }

    public void handleVerifyResponse(BaseResponse response) {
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
        handleVerifyResponse(data);
    }
}
