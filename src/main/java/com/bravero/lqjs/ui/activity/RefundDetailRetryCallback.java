/*
 * Response callback for the refund detail screen. It hides the loading indicator, then reloads,
 * reloads with the server's message, or shows a failure toast depending on the response.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

/**
 * Response callback that treats error code 1 as a soft outcome, unlike RefundDetailBuyerApplyServiceCallback.
 */
class RefundDetailRetryCallback extends ResponseCallbackImpl<BaseResponse> {

    final RefundDetailActivity activity;

    /**
     * The first branch needs both isSucceeded and errorCode 0, while error code 1 is tested
     * whatever isSucceeded says. For example, isSucceeded false with errorCode 0 fails both tests
     * and reaches the operation-failed toast.
     */
    public void handleResponse(final BaseResponse baseResponse) {
        this.activity.hideLoadingProgress();
        if (baseResponse.isSucceeded() && baseResponse.errorCode == 0) {
            this.activity.loadRefundDetail();
        }
        else if (baseResponse.errorCode == 1) {
            YmToastUtils.showToast(this.activity.getApplicationContext(), baseResponse.serverMsg);
            this.activity.loadRefundDetail();
        }
        else {
            YmToastUtils.showToast(this.activity.getApplicationContext(), R.string.operate_failed);
        }
    }

    public Object getContextOrFragment() {
        return this.activity;
    }

    /**
     * Transport failures skip handleResponse entirely, hide the indicator and show the
     * network-error string.
     */
    public void onFailed(final Throwable throwable, final int errorCode) {
        this.activity.hideLoadingProgress();
        YmToastUtils.showToast(this.activity.getApplicationContext(), this.activity.getString(R.string.network_error));
    }

    public void onSuccess(final BaseResponse response) {
        handleResponse(response);
    }

    RefundDetailRetryCallback(final RefundDetailActivity refundDetailActivity) {
        super();
        this.activity = refundDetailActivity;
    }
}
