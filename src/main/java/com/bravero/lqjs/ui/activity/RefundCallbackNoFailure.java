/*
 * Handles a refund action's server response by reloading the refund detail on a clean success or
 * on error code 1, and does nothing on transport failures.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class RefundCallbackNoFailure extends ResponseCallbackImpl<BaseResponse> {

    final RefundDetailActivity activity;

    /**
     * Error code 1 shows the server's own message but still reloads, while other codes do nothing
     * visible. Whatever the outcome, returnAddress is set to null once the response is handled.
     */
    public void handleResponse(final BaseResponse baseResponse) {
        if (baseResponse.isSucceeded() && baseResponse.errorCode == 0) {
            this.activity.loadRefundDetail();
        }
        else if (baseResponse.errorCode == 1) {
            YmToastUtils.showToast(this.activity.getApplicationContext(), baseResponse.serverMsg);
            this.activity.loadRefundDetail();
        }
        this.activity.returnAddress = null;
    }

    public Object getContextOrFragment() {
        return this.activity;
    }

    public void onFailed(final Throwable throwable, final int errorCode) {
    }

    public void onSuccess(final BaseResponse response) {
        handleResponse(response);
    }

    RefundCallbackNoFailure(final RefundDetailActivity refundDetailActivity) {
        super();
        this.activity = refundDetailActivity;
    }
}
