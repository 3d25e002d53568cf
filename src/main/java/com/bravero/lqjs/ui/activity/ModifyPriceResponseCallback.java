/*
 * Handles the result of a price change sent from OrderModifyPriceActivity. A succeeded response
 * toasts success, sets the static OrderDetailActivity.isResult flag and closes the price screen,
 * while a failed call clears the progress and toasts the error's message.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class ModifyPriceResponseCallback extends ResponseCallbackImpl<BaseResponse> {
    final OrderModifyPriceActivity activity;

    ModifyPriceResponseCallback(OrderModifyPriceActivity activity) {
        this.activity = activity;
    }


    public void handleResponse(BaseResponse response) {
        activity.hideLoadingProgress();
        // A not-succeeded response only clears the progress, and the screen stays open.
        if (response.isSucceeded()) {
            YmToastUtils.showToast(activity.getBaseContext(), R.string.deal_success);
            OrderDetailActivity.isResult = true;
            activity.finish();
        }
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onFailed(Throwable error, int statusCode) {
        activity.hideLoadingProgress();
        YmToastUtils.showToast(activity.getApplicationContext(), error.getMessage());
    }


    @Override
    public void onSuccess(BaseResponse result) {
        handleResponse(result);
    }
}
