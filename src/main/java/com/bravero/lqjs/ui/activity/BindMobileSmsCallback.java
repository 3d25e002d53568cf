package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class BindMobileSmsCallback extends ResponseCallbackImpl<BaseResponse> {

    final MobileBindActivity activity;

    BindMobileSmsCallback(MobileBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        handleBindResponse(response);
    }

    public void handleBindResponse(BaseResponse response) {
        if (response != null && response.isSucceeded()) {
            activity.setSendCodeEnabled(false, false);
            activity.countdownTimer = new SmsCountdownTask(activity);
            activity.countdownTimer.execute();
        }
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onFailed(Throwable error, int statusCode) {
        activity.showToast(activity.getString(R.string.network_error));
    }
}
