/*
 * Names the second forgot-password screen as the context of a request. Its success and failure
 * handlers both return without changing any state.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class ForgetPasswordActivity2IgnoreCallback extends ResponseCallbackImpl<BaseResponse> {
    final ForgetPasswordActivity2 activity;

    ForgetPasswordActivity2IgnoreCallback(ForgetPasswordActivity2 activity) {
        this.activity = activity;
    }

    public void handleIgnoredResponse(BaseResponse response) {
        if (response.isSucceeded()) {

        }
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onFailed(Throwable throwable, int resId) {

    }

    @Override
    public void onSuccess(BaseResponse response) {
        handleIgnoredResponse(response);
    }
}
