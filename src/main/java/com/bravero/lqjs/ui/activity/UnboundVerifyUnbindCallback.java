package com.bravero.lqjs.ui.activity;

import android.app.Activity;

import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

/**
 * Callback for unbinding the Alipay account. Success finishes with RESULT_OK; a rejection shows
 * the server's message and keeps the screen open.
 */
class UnboundVerifyUnbindCallback extends ResponseCallbackImpl<BaseResponse> {

    final UnboundVerifyActivity activity;

    UnboundVerifyUnbindCallback(UnboundVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse data) {
        handleUnbindResponse(data);
    }

    public void handleUnbindResponse(BaseResponse response) {
        if (response != null && response.isSucceeded()) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else if (response != null) {
            activity.showToast(response.serverMsg);
        }
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onFailed(Throwable error, int statusCode) {
    }
}
