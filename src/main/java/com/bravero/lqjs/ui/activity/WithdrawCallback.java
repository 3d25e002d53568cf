/*
 * Handles the first step of a withdrawal, the server's check of the requested amount. On success
 * it passes the amount to WithdrawActivity.requestSmsVerify and keeps the loading indicator up.
 * Otherwise it hides the indicator and shows the server message.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class WithdrawCallback extends ResponseCallbackImpl<BaseResponse> {
    final double amount;
    final WithdrawActivity activity;

    WithdrawCallback(WithdrawActivity activity, double amount) {
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public void onFailed(Throwable e, int statusCode) {
        this.activity.hideLoadingProgress();
    }

    @Override
    public void onSuccess(BaseResponse data) {
        handleResponse(data);
    }

    public void handleResponse(BaseResponse baseResponse) {
        if (baseResponse.isSucceeded()) {
            this.activity.requestSmsVerify(this.amount);
            // The indicator stays shown on this path; hiding it is left to the next step.
            return;
        }
        this.activity.hideLoadingProgress();
        this.activity.showToast(baseResponse.serverMsg);
    }

    @Override
    public Object getContextOrFragment() {
        return this.activity;
    }
}
