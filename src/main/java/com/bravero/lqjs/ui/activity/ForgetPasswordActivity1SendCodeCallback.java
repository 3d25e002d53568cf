/*
 * Handles the reply to the forgot-password code request. A succeeded response opens step two with
 * the phone number, a request failure shows a toast, and onFinish hides the loading progress.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class ForgetPasswordActivity1SendCodeCallback extends ResponseCallbackImpl<BaseResponse> {
    final ForgetPasswordActivity1 activity;

    ForgetPasswordActivity1SendCodeCallback(ForgetPasswordActivity1 activity) {
        this.activity = activity;
    }

    public void handleSendCodeResponse(BaseResponse response) {
        // A reply that arrives but did not succeed leaves the user on this screen with no message.
        if (response.isSucceeded()) {
            //跳转到第二步
            String phone = activity.phoneEdit.getText().toString().trim();
            // The phone number is read again from the field here, trimmed, so step two gets the
            // same value that passed validation.
            ForgetPasswordActivity2.startActivityForResult(activity, phone, 1001);
        }
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onFailed(Throwable throwable, int resId) {
        activity.showToast("获取验证码失败");
    }

    @Override
    public void onFinish() {
        activity.hideLoadingProgress();
    }

    @Override
    public void onSuccess(BaseResponse response) {
        handleSendCodeResponse(response);
    }
}
