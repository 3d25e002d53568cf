/*
 * Handles the server's answer to submitting a seller rating. On success it shows a success toast,
 * sets OrderDetailActivity's static isResult flag and finishes. Otherwise it shows the server
 * message. Network failure only shows a generic failure toast.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class RateSellerSubmitCallback extends ResponseCallbackImpl<BaseResponse> {
    final RateSellerActivity activity;

    RateSellerSubmitCallback(RateSellerActivity rateSellerActivity) {
        activity = rateSellerActivity;
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    public void handleResponse(BaseResponse response) {
        activity.hideLoadingProgress();
        if(response != null && response.isSucceeded()) {
            activity.showToast(R.string.operate_success);
            // isResult is a static field, so it is set before finish and stays set after this
            // activity is gone.
            OrderDetailActivity.isResult = true;
            activity.finish();
        } else{
            activity.showToast(response.serverMsg);
        }

    }

    /**
     * Transport failure: the toast uses the activity's context field, and the screen stays open.
     */
    @Override
    public void onFailed(Throwable throwable, int errorCode) {
        activity.hideLoadingProgress();
        YmToastUtils.showToast(activity.context, R.string.operate_failed);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        handleResponse(response);
    }
}
