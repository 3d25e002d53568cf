package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.UserInfoResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

/**
 * Callback for the profile owner's data. A success stores the user, fills the header and sets the
 * title bar's more menu; a rejection shows the server message.
 */
class UserProfileStoreInfoCallback extends ResponseCallbackImpl<UserInfoResult> {
    final UserProfileActivity activity;

    UserProfileStoreInfoCallback(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(Throwable e, int statusCode) {
    }

    @Override
    public void onSuccess(UserInfoResult data) {
        handleResponse(data);
    }

    public void handleResponse(UserInfoResult result) {
        if (result != null && result.isSucceeded() && result.getUser() != null) {
            this.activity.user = result.getUser();
            this.activity.bindUserInfo();
            this.activity.initRightMore();
        } else if (result != null) {
            this.activity.showToast(result.getServerMsg());
        }
    }

    @Override
    public Object getContextOrFragment() {
        return this.activity;
    }
}
