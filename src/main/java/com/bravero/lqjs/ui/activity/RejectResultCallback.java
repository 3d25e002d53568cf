/*
 * Handles the reject-refund response on the reject screen. It hides the loading indicator, shows a
 * toast matching the outcome and closes the screen.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class RejectResultCallback extends ResponseCallbackImpl<BaseResponse> {

    final RefundRejectActivity activity;

    /**
     * Success depends on isSucceeded alone. A failed response with error code 1 shows the server's
     * message, and any other failure shows the generic failure string. finish runs after whichever
     * toast is shown.
     */
    public void handleResponse(final BaseResponse baseResponse) {
        this.activity.hideLoadingProgress();
        if (baseResponse.isSucceeded()) {
            YmToastUtils.showToast(this.activity.getApplicationContext(), this.activity.getString(R.string.operate_success));
        }
        else if (baseResponse.errorCode == 1) {
            YmToastUtils.showToast(this.activity.getApplicationContext(), baseResponse.serverMsg);
        }
        else {
            YmToastUtils.showToast(this.activity.getApplicationContext(), this.activity.getString(R.string.operate_failed));
        }
        this.activity.finish();
    }

    public Object getContextOrFragment() {
        return this.activity;
    }

    /**
     * Network failures hide the indicator and show the network-error toast but do not finish, so
     * the reject screen and its typed reason stay open.
     */
    public void onFailed(final Throwable throwable, final int errorCode) {
        this.activity.hideLoadingProgress();
        YmToastUtils.showToast(this.activity.getApplicationContext(), this.activity.getString(R.string.network_error));
    }

    public void onSuccess(final BaseResponse response) {
        handleResponse(response);
    }

    RejectResultCallback(final RefundRejectActivity refundRejectActivity) {
        super();
        this.activity = refundRejectActivity;
    }
}
