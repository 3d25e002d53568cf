/*
 * Reacts to the server's answer to a confirm-receipt request: loading progress is cleared on every
 * path, a succeeded response toasts success and refreshes the order, and a failed call toasts
 * failure.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class ConfirmReceiveResponseCallback extends ResponseCallbackImpl<BaseResponse> {
    final OrderDetailActivity activity;

    ConfirmReceiveResponseCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(BaseResponse response) {
        activity.hideLoadingProgress();
        // A null or not-succeeded response gives no toast at all.
        if (response != null && response.isSucceeded()) {
            activity.showToast(R.string.confirm_rec_success);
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
