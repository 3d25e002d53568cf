/*
 * Handles the account registration response. On success it stores the returned user, private key
 * and token in LoginUserManager, shows a toast, and finishes with RESULT_OK.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.response.LoginUserResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import android.app.Activity;

class RegisterResultCallback extends ResponseCallbackImpl<LoginUserResult> {

    final RegisterAccountActivity activity;

    /**
     * A null result is skipped entirely. A non-null result that did not succeed only hides the
     * loading indicator and leaves the user on the form.
     */
    public void handleLoginResult(final LoginUserResult loginUserResult) {
        if (loginUserResult != null) {
            this.activity.hideLoadingProgress();
            if (loginUserResult.isSucceeded()) {
                // The login state is stored before setResult and finish, so it is already in place
                // when the caller receives RESULT_OK.
                LoginUserManager.getInstance().setCurrentUser(loginUserResult.user);
                LoginUserManager.getInstance().setPrivateKey(loginUserResult.privateKey);
                LoginUserManager.getInstance().setUserToken(loginUserResult.token);
                this.activity.showToast("\u6ce8\u518c\u6210\u529f");
                this.activity.setResult(Activity.RESULT_OK);
                this.activity.finish();
            }
        }
    }

    public Object getContextOrFragment() {
        return this.activity;
    }

    /**
     * onFailed and onFinish also hide the indicator, which covers the path where handleLoginResult
     * returns early on a null result.
     */
    public void onFailed(final Throwable throwable, final int errorCode) {
        this.activity.hideLoadingProgress();
    }

    public void onFinish() {
        this.activity.hideLoadingProgress();
    }

    public void onSuccess(final LoginUserResult response) {
        handleLoginResult(response);
    }

    RegisterResultCallback(final RegisterAccountActivity registerAccountActivity) {
        super();
        this.activity = registerAccountActivity;
    }
}
