/*
 * Receives the current user's profile response for MyFragment. On success it stores the user in
 * LoginUserManager, copies it into the fragment and redraws the profile. Failures are ignored, so
 * the previous profile stays on screen.
 */
package com.bravero.lqjs.ui.fragment;

import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.response.UserInfoResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class UserInfoCallback extends ResponseCallbackImpl<UserInfoResult> {

  final MyFragment fragment;

    UserInfoCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    public void onUserInfoLoaded(UserInfoResult result) {
        // The global user is set before the fragment's copy, so both hold the same user by the
        // time updateUserProfile runs.
        LoginUserManager.getInstance().setCurrentUser(result.user);
        fragment.currentUser = result.user;
        fragment.updateUserProfile();
    }

    @Override
    public Object getContextOrFragment() {
        // Hands the fragment to the response framework as the context this callback belongs to.
        return fragment;
    }

    @Override
    public void onFailed(Throwable error, int statusCode) {
    }

    @Override
    public void onSuccess(UserInfoResult data) {
        onUserInfoLoaded(data);
    }
}
