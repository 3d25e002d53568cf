package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

/**
 * Callback for the unbind SMS code. A rejected request shows the server's message and ends the
 * countdown at its next tick, so the code can be asked for again.
 */
class UnboundVerifySmsCallback extends ResponseCallbackImpl<BaseResponse> {

    final UnboundVerifyActivity activity;

    UnboundVerifySmsCallback(UnboundVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse data) {
        handleSmsResponse(data);
    }

    public void handleSmsResponse(BaseResponse response) {
        if (response != null && !response.isSucceeded()) {
            activity.countdownSeconds = 0;
            activity.showToast(response.serverMsg);
        }
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onFailed(Throwable error, int statusCode) {
        activity.countdownSeconds = 0;
    }
}
