/*
 * Handles the reply to a checkout request made from the select-buy screen. Both onSuccess and
 * onFailed hide the loading progress first. A succeeded result opens order confirmation, and any
 * other outcome shows a toast. getContextOrFragment hands the activity to the response callback
 * base.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.CheckoutResult;
import com.bravero.lqjs.utility.UiNavigation;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class CheckoutCallback extends ResponseCallbackImpl<CheckoutResult> {

    final SelectBuyActivity activity;

    CheckoutCallback(SelectBuyActivity activity) {
        this.activity = activity;
    }

    public void handleCheckoutResult(CheckoutResult result) {
        activity.hideLoadingProgress();
        if (result.isSucceeded()) {
            UiNavigation.ShoppingCartItemParam param = new UiNavigation.ShoppingCartItemParam();
            // The product id and the "3" argument are fixed values passed to order confirmation
            // together with the whole result.
            param.productId = "1";
            UiNavigation.startOrderConfirmActivity(activity, result, "3", param);
        } else {
            // A reply that arrived but did not succeed shows the server's own message instead of
            // the generic string used in onFailed.
            activity.showToast(result.serverMsg);
        }
    }

    @Override
    public void onFailed(Throwable throwable, int errorCode) {
        activity.hideLoadingProgress();
        activity.showToast(R.string.order_checkout_failed);
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onSuccess(CheckoutResult result) {
        handleCheckoutResult(result);
    }

}
