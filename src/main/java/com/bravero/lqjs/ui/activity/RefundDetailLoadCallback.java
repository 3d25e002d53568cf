/*
 * Response callback for the refund detail screen. It hides the loading indicator, then reloads on
 * success or shows an operation-failed toast.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class RefundDetailLoadCallback extends ResponseCallbackImpl<BaseResponse> {

    final RefundDetailActivity activity;

    /**
     * Only isSucceeded is checked, and errorCode and serverMsg are never read. So a failed
     * response with error code 1 still gets the generic failure toast.
     */
    public void handleResponse(final BaseResponse baseResponse) {
        this.activity.hideLoadingProgress();
        if (baseResponse.isSucceeded()) {
            this.activity.loadRefundDetail();
            return;
        }
        YmToastUtils.showToast(this.activity.getApplicationContext(), R.string.operate_failed);
    }

    public Object getContextOrFragment() {
        return this.activity;
    }

    /**
     * Network or transport failures hide the indicator too and show the network-error string
     * instead.
     */
    public void onFailed(final Throwable throwable, final int errorCode) {
        this.activity.hideLoadingProgress();
        YmToastUtils.showToast(this.activity.getApplicationContext(), this.activity.getString(R.string.network_error));
    }

    public void onSuccess(final BaseResponse response) {
        handleResponse(response);
    }

    RefundDetailLoadCallback(final RefundDetailActivity refundDetailActivity) {
        super();
        this.activity = refundDetailActivity;
    }
}
