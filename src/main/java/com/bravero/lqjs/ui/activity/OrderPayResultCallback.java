/*
 * Handles the reply to a pay request. Both outcomes first hide the loading progress. A failure
 * then shows the operate_failed toast, while a success hands the PayResult to the activity's
 * handlePayResult.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.PayResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class OrderPayResultCallback extends ResponseCallbackImpl<PayResult> {
    final OrderPayActivity activity;

    OrderPayResultCallback(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object getContextOrFragment() {
        return this.activity;
    }

    @Override
    public void onFailed(Throwable e, int code) {
        this.activity.hideLoadingProgress();
        this.activity.showToast(R.string.operate_failed);
    }

    public void handlePayResult(PayResult result) {
        this.activity.hideLoadingProgress();
        this.activity.handlePayResult(result);
    }

    @Override
    public void onSuccess(PayResult result) {
        this.handlePayResult(result);
    }
}
