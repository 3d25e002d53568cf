package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class ResetMobileSmsCallback extends ResponseCallbackImpl<BaseResponse> {

    final BindMobileClickListener parent;

    ResetMobileSmsCallback(BindMobileClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        handleResetResponse(response);
    }

    public void handleResetResponse(BaseResponse response) {
        if (response != null && response.isSucceeded()) {
            parent.activity.bindStep = 2;
            parent.activity.mobileInput.setText("");
            parent.activity.mobileInput.setHint("新手机号码");
            parent.activity.mobileInput.setEnabled(true);
            if (parent.activity.countdownTimer != null) {
                parent.activity.countdownTimer.stopCountdown();
                parent.activity.countdownTimer.cancel(true);
            }
            parent.activity.codeInput.setText("");
            parent.activity.sendCodeButton.setText("获取验证码");
            parent.activity.submitButton.setText("提交");
        }
    }

    @Override
    public Object getContextOrFragment() {
        return parent.activity;
    }

    @Override
    public void onFailed(Throwable error, int statusCode) {

    }
}
