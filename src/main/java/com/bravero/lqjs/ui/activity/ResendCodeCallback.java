/*
 * Receives the response to a resend-code request from the verification screen and routes a
 * successful response to handleResendResponse. It reports the activity as the context for this
 * callback.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class ResendCodeCallback extends ResponseCallbackImpl<BaseResponse> {
    final RegisterVerifyActivity activity;

    ResendCodeCallback(RegisterVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        handleResendResponse(response);
    }

    /**
     * The activity returned here is the context handed to the callback library for this request.
     */
    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    /**
     * call when request network throw error
     */
    @Override
    public void onFailed(final Throwable error, final int bizCode) {
    }

    /**
     * 请求网络成功时调用
     */
    public void handleResendResponse(final BaseResponse response) {

        if ( response.isSucceeded() ) {
        }
    }
}
