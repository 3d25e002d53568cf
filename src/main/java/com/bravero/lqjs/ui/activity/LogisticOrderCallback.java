/*
 * Handles the response to WriteLogisticActivity's logistic submission. On success it shows a
 * confirmation toast, opens OrderDetailActivity for the order with REQUEST_CODE_ORDER_CHANGED, and
 * finishes the logistic screen. A failed request hides the loading indicator and shows an error
 * toast, while an unsuccessful response only hides the indicator.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class LogisticOrderCallback extends ResponseCallbackImpl<BaseResponse> {
    final WriteLogisticActivity activity;

    LogisticOrderCallback(WriteLogisticActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(Throwable e, int statusCode) {
        this.activity.hideLoadingProgress();
        this.activity.showToast(R.string.confirm_receiving_error);
    }

    @Override
    public void onSuccess(BaseResponse data) {
        handleResponse(data);
    }

    public void handleResponse(BaseResponse response) {
        this.activity.hideLoadingProgress();
        if (response.isSucceeded()) {
            this.activity.showToast(R.string.submit_logistic_ok);
            OrderDetailActivity.startActivityForResult(this.activity, this.activity.order, false, SysConstant.REQUEST_CODE_ORDER_CHANGED);
            this.activity.finish();
        }
    }

    @Override
    public Object getContextOrFragment() {
        return this.activity;
    }
}
