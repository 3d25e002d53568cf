/*
 * Receives the refreshed user info after a profile update. It stores the user as the current user
 * in LoginUserManager and closes EditUserInfoActivity with RESULT_OK. A failed request only hides
 * the loading progress and leaves the activity open.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;

import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.response.UserInfoResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class UserInfoFetchCallback extends ResponseCallbackImpl<UserInfoResult> {

    final UserInfoUpdateCallback parent;

    UserInfoFetchCallback(UserInfoUpdateCallback parent) {
        this.parent = parent;
    }

    @Override
    public Object getContextOrFragment() {
        return parent.activity;
    }

    @Override
    public void onSuccess(UserInfoResult result) {
        handleUserInfo(result);

    }

    public void handleUserInfo(UserInfoResult resp) {
        parent.activity.hideLoadingProgress();
        // 至此，用户信息获取成功，更新本地用户信息
        LoginUserManager.getInstance().setCurrentUser(resp.user);
        // RESULT_OK is set before finish so the calling activity learns the edit went through.
        parent.activity.setResult(Activity.RESULT_OK);
        parent.activity.finish();

    }

    @Override
    public void onFailed(Throwable error, int statusCode) {
        parent.activity.hideLoadingProgress();
    }
}
