/*
 * Handles the notificationSet reply, reaching the settings activity through the owning click
 * listener. A succeeded reply closes the screen, a reply that is not succeeded shows the server's
 * message, and a network failure shows the network error toast.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class NotificationSetCallback extends ResponseCallbackImpl<BaseResponse> {

    final NotificationSaveClickListener owner;

    NotificationSetCallback(NotificationSaveClickListener owner) {
        this.owner = owner;
    }

    @Override
    public Object getContextOrFragment() {
        return owner.activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        handleResponse(response);
    }

    @Override
    public void onFailed(Throwable e, int statusCode) {
        owner.activity.showToast(R.string.network_error);
    }

    public void handleResponse(BaseResponse response) {
        if (response.isSucceeded()) {
            owner.activity.finish();
        } else {
            owner.activity.showToast(response.serverMsg);
        }

    }

}
