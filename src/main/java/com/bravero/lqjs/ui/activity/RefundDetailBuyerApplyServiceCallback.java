/*
 * Response callback for the refund detail screen. It hides the loading indicator on every server
 * response and reloads the detail after a clean success.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class RefundDetailBuyerApplyServiceCallback extends ResponseCallbackImpl<BaseResponse> {

    final RefundDetailActivity activity;

    /**
     * A reload needs both isSucceeded and errorCode 0. Any other response, including error code 1,
     * only hides the indicator and shows no message.
     */
    public void handleResponse(final BaseResponse baseResponse) {
        this.activity.hideLoadingProgress();
        if (baseResponse.isSucceeded() && baseResponse.errorCode == 0) {
            this.activity.loadRefundDetail();
        }
    }

    public Object getContextOrFragment() {
        return this.activity;
    }

    /**
     * Transport failures also hide the indicator and show a network-error toast built from the
     * activity's string resource.
     */
    public void onFailed(final Throwable throwable, final int errorCode) {
        this.activity.hideLoadingProgress();
        YmToastUtils.showToast(this.activity.getApplicationContext(), this.activity.getString(R.string.network_error));
    }

    public void onSuccess(final BaseResponse response) {
        handleResponse(response);
    }

    RefundDetailBuyerApplyServiceCallback(final RefundDetailActivity refundDetailActivity) {
        super();
        this.activity = refundDetailActivity;
    }
}
