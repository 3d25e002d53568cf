/*
 * Handles the response to a shopping-cart request from ShoppingCartActivity. Every outcome first
 * hides the loading progress, then toasts success, the server's message, or a retry hint.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class ShoppingCartActionCallback extends ResponseCallbackImpl<BaseResponse> {

    final ShoppingCartActivity activity;

    ShoppingCartActionCallback(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    /**
     * A server-side rejection shows serverMsg as sent; only a transport failure, through onFailed,
     * shows the generic retry toast.
     */
    public void handleCartActionResponse(BaseResponse response) {
        activity.hideLoadingProgress();
        if (response.isSucceeded()) {
            activity.showToast(R.string.toast_response_success);
        } else {
            activity.showToast(response.serverMsg);
        }
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onFailed(Throwable error, int resultCode) {
        activity.hideLoadingProgress();
        activity.showToast(R.string.toast_response_retry);
    }

    @Override
    public void onSuccess(BaseResponse data) {
        handleCartActionResponse(data);
    }
}
