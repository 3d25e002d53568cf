/*
 * Loads an order into OrderDetailActivity: a succeeded result replaces activity.order and rebinds
 * the screen, and a failed call closes the activity. onFinish makes the divider view visible after
 * the superclass's own finish handling.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.OrderDetailResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class OrderDetailResponseCallback extends ResponseCallbackImpl<OrderDetailResult> {
    final OrderDetailActivity activity;

    OrderDetailResponseCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(OrderDetailResult result) {
        activity.hideLoadingProgress();
        // A null or not-succeeded result leaves the old order and views untouched.
        if (result != null && result.isSucceeded()) {
            activity.order = result.order;
            activity.bindOrderData();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.viewDivider.setVisibility(View.VISIBLE);
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onFailed(Throwable error, int statusCode) {
        activity.hideLoadingProgress();
        activity.finish();
        // A status code of 0 closes the screen silently; any other code also shows an
        // unknown-error toast.
        if (statusCode != 0) {
            YmToastUtils.showToast(activity.getApplicationContext(),
                    activity.getString(R.string.unknow_error));
        }
    }

    @Override
    public void onSuccess(OrderDetailResult result) {
        handleResponse(result);
    }
}
