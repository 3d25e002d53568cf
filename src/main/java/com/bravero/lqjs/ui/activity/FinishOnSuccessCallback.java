/*
 * Handles a BaseResponse for NotificationSettingActivity. A succeeded reply closes the activity, a
 * reply that is not succeeded shows the server's message, and a network failure shows the network
 * error toast. No loading progress is touched here.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class FinishOnSuccessCallback extends ResponseCallbackImpl<BaseResponse> {

    final NotificationSettingActivity activity;

    FinishOnSuccessCallback(NotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        handleResponse(response);
    }

    @Override
    public void onFailed(Throwable e, int statusCode) {
        activity.showToast(R.string.network_error);
    }

    public void handleResponse(BaseResponse response) {
        if (response.isSucceeded()) {
            activity.finish();
        } else {
            activity.showToast(response.serverMsg);
        }

    }
}
