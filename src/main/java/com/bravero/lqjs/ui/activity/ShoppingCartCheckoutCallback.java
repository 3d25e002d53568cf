/*
 * Handles the checkout response for ShoppingCartActivity. It always hides the loading progress
 * first. On success it opens the order-confirmation screen with the returned CheckoutResult; a
 * rejection toasts the server message and a transport failure toasts a retry hint.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.CheckoutResult;
import com.bravero.lqjs.utility.UiNavigation;
import com.bravero.lqjs.utility.UiNavigation.ShoppingCartItemParam;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class ShoppingCartCheckoutCallback extends ResponseCallbackImpl<CheckoutResult> {

    final ShoppingCartActivity activity;

    ShoppingCartCheckoutCallback(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    public void handleCheckoutResult(CheckoutResult checkoutResult) {
        activity.hideLoadingProgress();
        if (checkoutResult.isSucceeded()) {
            // The parameter object carries a fixed productId of "1", and the same literal is
            // passed as the third argument; the CheckoutResult itself is handed over unchanged.
            ShoppingCartItemParam itemParam = new ShoppingCartItemParam();
            itemParam.productId = "1";
            UiNavigation.startOrderConfirmActivity(activity, checkoutResult, "1", itemParam);
        } else {
            activity.showToast(checkoutResult.serverMsg);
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
    public void onSuccess(CheckoutResult data) {
        handleCheckoutResult(data);
    }
}
