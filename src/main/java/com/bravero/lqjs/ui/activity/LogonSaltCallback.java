/*
 * Passes the password salt from the response to the activity's doLogon; on failure it only hides
 * the loading progress.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.UserPwdSaltResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class LogonSaltCallback extends ResponseCallbackImpl<UserPwdSaltResult> {

    final LogonActivity activity;

    LogonSaltCallback(LogonActivity activity) {
        this.activity = activity;
    }


    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onSuccess(UserPwdSaltResult result) {
        handleSalt(result);
    }


    @Override
    public void onFailed(Throwable error, int resId) {
        activity.hideLoadingProgress();

    }

    public void handleSalt(UserPwdSaltResult result) {
        // The result must be non-null. Unlike onFailed, this path does not hide the progress.
        activity.doLogon(result.getUserPwdSalt());
    }
}
