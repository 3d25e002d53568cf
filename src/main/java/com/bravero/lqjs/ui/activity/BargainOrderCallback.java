/*
 * Handles the checkout result for ordering from a bargain. When errorCode is 0, the result is
 * stamped with the bargain and talk ids held by this callback, and order confirmation opens with
 * the "2" argument. A null result, any other error code or a failed request hides progress and
 * shows a toast.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.CheckoutResult;
import com.bravero.lqjs.utility.UiNavigation;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class BargainOrderCallback extends ResponseCallbackImpl<CheckoutResult> {

    final BargainTalkActivity activity;
    final String bargainId;
    final int bargainTalkId;

    BargainOrderCallback(BargainTalkActivity activity, String bargainId, int bargainTalkId) {
        this.activity = activity;
        this.bargainId = bargainId;
        this.bargainTalkId = bargainTalkId;
    }

    @Override
    public void onSuccess(CheckoutResult response) {
        handleCheckoutResult(response);
    }

    @Override
    public void onFailed(Throwable error, int statusCode) {
        activity.hideLoadingProgress();
        YmToastUtils.showToast(activity.getApplicationContext(), "下单失败");
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    public void handleCheckoutResult(CheckoutResult result) {
        activity.hideLoadingProgress();
        if (result != null && result.errorCode == 0) {
            // The ids come from the constructor, not from the server, so the confirmation screen
            // receives the bargain that started this checkout.
            result.bargainId = bargainId;
            result.bargainTalkId = bargainTalkId;
            UiNavigation.startOrderConfirmActivity(activity, result, "2",null);
        } else {
            YmToastUtils.showToast(activity.getApplicationContext(), "下单失败");
        }
    }
}
