/*
 * Reports the outcome of a logistic submission from WriteLogisticActivity. Success shows a
 * confirmation toast and finishes the screen, and a failed request shows an error toast. An
 * unsuccessful response only clears the loading indicator, which leaves the form open for another
 * try.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class LogisticSubmitCallback extends ResponseCallbackImpl<BaseResponse> {
    final WriteLogisticActivity activity;

    LogisticSubmitCallback(WriteLogisticActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(Throwable e, int statusCode) {
        this.activity.hideLoadingProgress();
        YmToastUtils.showToast(this.activity.getApplicationContext(), this.activity.getString(R.string.submit_logistic_error));
    }

    @Override
    public void onSuccess(BaseResponse data) {
        handleResponse(data);
    }

    public void handleResponse(BaseResponse baseResponse) {
        this.activity.hideLoadingProgress();
        if (baseResponse.isSucceeded()) {
            // The application context keeps this toast independent of the activity, which is
            // finished on the next line.
            YmToastUtils.showToast(this.activity.getApplicationContext(), R.string.submit_logistic_ok);
            this.activity.finish();
        }
    }

    @Override
    public Object getContextOrFragment() {
        return this.activity;
    }
}
