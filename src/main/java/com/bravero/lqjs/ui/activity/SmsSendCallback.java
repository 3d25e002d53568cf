/*
 * Reacts to an SMS send request for SmsVerifyActivity by always hiding the progress first. Only a
 * non-null successful response disables the submit button and starts the countdown that
 * SmsCountdownHandler later ends by re-enabling it. Rejections and transport failures show nothing
 * further.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class SmsSendCallback extends ResponseCallbackImpl<BaseResponse> {

    final SmsVerifyActivity activity;

    SmsSendCallback(SmsVerifyActivity activity) {
        this.activity = activity;
    }

    public void handleSmsSentResponse(BaseResponse response) {
        activity.hideLoadingProgress();
        if (response != null && response.isSucceeded()) {
            activity.submitButton.setEnabled(false);
            activity.startCountdown();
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
        handleSmsSentResponse(data);
    }
}
