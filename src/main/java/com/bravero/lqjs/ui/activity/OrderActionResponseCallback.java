/*
 * Handles the server's answer to accepting an order cancellation: progress is cleared on every
 * path, a succeeded response toasts success and refreshes the order, and a failed call toasts
 * failure.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class OrderActionResponseCallback extends ResponseCallbackImpl<BaseResponse> {
    final OrderDetailActivity activity;

    OrderActionResponseCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(BaseResponse response) {
        activity.hideLoadingProgress();
        // A not-succeeded response gives no feedback beyond clearing the progress.
        if (response.isSucceeded()) {
            activity.showToast(R.string.deal_success);
            activity.refreshOrder();
        }
    }


    @Override
    public Object getContextOrFragment() {
        return activity;
    }


    @Override
    public void onFailed(Throwable error, int statusCode) {
        activity.hideLoadingProgress();
        activity.showToast(R.string.deal_failed);
    }


    @Override
    public void onSuccess(BaseResponse result) {
        handleResponse(result);
    }
}
