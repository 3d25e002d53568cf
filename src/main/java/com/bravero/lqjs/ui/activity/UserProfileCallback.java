/*
 * Handles a user-profile request: a successful response shows the server's message as a toast, and
 * other outcomes show nothing. onFinish, not the outcome handlers, hides the loading indicator and
 * reloads the user data.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class UserProfileCallback extends ResponseCallbackImpl<BaseResponse> {
    final UserProfileActivity activity;

    UserProfileCallback(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(Throwable e, int statusCode) {
    }

    @Override
    public void onSuccess(BaseResponse data) {
        handleResponse(data);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        this.activity.hideLoadingProgress();
        // Reloading here, rather than in onSuccess, means the profile is reloaded whenever
        // onFinish runs.
        this.activity.reloadUserData();
    }

    public void handleResponse(BaseResponse response) {
        if (response != null && response.isSucceeded()) {
            this.activity.showToast(response.getServerMsg());
        }
    }

    @Override
    public Object getContextOrFragment() {
        return this.activity;
    }
}
