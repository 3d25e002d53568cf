/*
 * Handles the reply to a generic order operation for OrderDetailActivity, refreshing the order
 * after a succeeded response and toasting failure when the call itself fails.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class OrderSucceededResponseCallback extends ResponseCallbackImpl<BaseResponse> {
    final OrderDetailActivity activity;

    OrderSucceededResponseCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(BaseResponse response) {
        // The progress is always cleared; the success toast and the refresh happen only for a
        // succeeded response.
        activity.hideLoadingProgress();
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
        // The failure path clears the progress too, so the loading indicator does not stay up
        // after a failed call.
        activity.hideLoadingProgress();
        activity.showToast(R.string.deal_failed);
    }


    @Override
    public void onSuccess(BaseResponse result) {
        handleResponse(result);
    }
}
