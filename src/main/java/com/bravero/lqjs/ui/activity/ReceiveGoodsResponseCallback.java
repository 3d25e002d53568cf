/*
 * Handles the reply to a receive-goods request: a succeeded response toasts success, reloads the
 * order through loadOrderInfo and sets the static OrderDetailActivity.isResult flag, and a failed
 * call toasts failure.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class ReceiveGoodsResponseCallback extends ResponseCallbackImpl<BaseResponse> {
    final OrderDetailActivity activity;

    ReceiveGoodsResponseCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(BaseResponse response) {
        activity.hideLoadingProgress();
        if (response.isSucceeded()) {
            activity.showToast(R.string.deal_success);
            activity.loadOrderInfo();

            // The flag is static, so it stays set across activity instances until something clears
            // it.
            OrderDetailActivity.isResult = Boolean.TRUE;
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
