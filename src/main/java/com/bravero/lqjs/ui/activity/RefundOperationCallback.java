/*
 * Finishes a refund operation on RefundDetailActivity. Any successful response hides the progress
 * and reloads the refund detail, so the screen picks up the new state, and its content is not
 * read. A network failure hides the progress and toasts instead.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class RefundOperationCallback extends ResponseCallbackImpl<BaseResponse> {
    private final RefundDetailActivity activity;

    RefundOperationCallback(RefundDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse result) {
        handleOperationResult(result);
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    public void handleOperationResult(BaseResponse result) {
        activity.hideLoadingProgress();
        activity.loadRefundDetail();
    }

    @Override
    public void onFailed(Throwable error, int errorCode) {
        activity.hideLoadingProgress();
        YmToastUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.text_common_network_unavailable));
    }
}
