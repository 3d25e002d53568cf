/*
 * Finishes AuthVerifiedActivity with RESULT_OK once the server reports success, first showing the
 * server's message as a toast if it is non-empty. Every path hides the loading indicator. A failed
 * request, a null response or an unsuccessful one leaves the screen open with no message.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class AuthVerifiedCallback extends ResponseCallbackImpl<BaseResponse> {
    final AuthVerifiedActivity activity;

    AuthVerifiedCallback(AuthVerifiedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(Throwable e, int statusCode) {
        this.activity.hideLoadingProgress();
    }

    @Override
    public void onSuccess(BaseResponse data) {
        handleResponse(data);
    }

    public void handleResponse(BaseResponse response) {
        this.activity.hideLoadingProgress();
        if (response != null && response.isSucceeded()) {
            if (!TextUtils.isEmpty(response.getServerMsg())) {
                this.activity.showToast(response.getServerMsg());
            }
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        }
    }

    @Override
    public Object getContextOrFragment() {
        return this.activity;
    }
}
