/*
 * Handles a server reply about the order it was given and, on success, chains straight into
 * RateSellerActivity for that same order. Unlike most of the order callbacks, it also toasts
 * failure for a response that arrives but is not succeeded, so every outcome shows a toast.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.model.Order;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class RateAfterSuccessCallback extends ResponseCallbackImpl<BaseResponse> {
    final OrderDetailActivity activity;
    /**
     * The order captured at creation is the one that gets rated, not whatever activity.order holds
     * once refreshOrder has run.
     */
    final Order order;

    RateAfterSuccessCallback(OrderDetailActivity activity, Order order) {
        this.activity = activity;
        this.order = order;
    }

    /**
     * A response that is not isSucceeded shows the failure toast. Otherwise it shows the success
     * toast, refreshes the order and opens the rating screen.
     */
    public void handleResponse(BaseResponse response) {
        activity.hideLoadingProgress();
        if (!response.isSucceeded()) {
            activity.showToast(R.string.deal_failed);
            return;
        }
        activity.showToast(R.string.deal_success);
        activity.refreshOrder();

        // Rating opens right after the refresh is requested and uses the captured order.
        RateSellerActivity.startActivity(activity, order);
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
