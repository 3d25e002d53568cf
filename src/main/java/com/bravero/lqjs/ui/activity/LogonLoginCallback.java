/*
 * Handles the login response. On success it toggles the favorite state of any pending
 * Observer.product, registers for push and stores the token and user. It then finishes the
 * activity, either after addFavoriteIfNeeded or with RESULT_OK. On failure it only hides the
 * progress.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.response.LoginUserResult;
import com.bravero.lqjs.ui.widget.TwoColumnProductViewItem;
import com.bravero.lqjs.utility.Observer;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class LogonLoginCallback extends ResponseCallbackImpl<LoginUserResult> {

    final LogonActivity activity;

    LogonLoginCallback(LogonActivity activity) {
        this.activity = activity;
    }

    /**
     * The progress is also hidden here as well as in the success and failure paths, so it may be
     * hidden more than once per request.
     */
    @Override
    public void onFinish() {
        activity.hideLoadingProgress();
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onSuccess(LoginUserResult result) {
        handleLoginResult(result);
    }

    @Override
    public void onFailed(Throwable error, int resId) {
        activity.hideLoadingProgress();
    }

    public void handleLoginResult(LoginUserResult result) {
        // A null result, or one that did not succeed, leaves the activity open without any
        // message.
        if (result != null) {
            activity.hideLoadingProgress();

            if (result.isSucceeded()) {
                // The pending product's favorite state is flipped: a favorite is cancelled,
                // otherwise it is favorited. This call is made before the token and user are
                // stored below.
                if (Observer.product != null) {
                    if (Observer.product.isFav()) {
                        Observer.getAdd().cancelFavProduct(Observer.product);
                    } else {
                        Observer.getAdd().favProduct(Observer.product);
                    }
                }
                MiPushClient.registerPush(activity, "YOUR_MIPUSH_APP_ID","YOUR_MIPUSH_APP_KEY");
                LoginUserManager.getInstance().setUserToken(result.token);
                LoginUserManager.getInstance().setCurrentUser(result.user);
                // The instanceof test is false when the static field is null, so that case takes
                // the RESULT_OK branch.
                if (LogonActivity.mTwoColumnProductViewItem instanceof TwoColumnProductViewItem) {
                    activity.addFavoriteIfNeeded();
                    activity.finish();
                } else {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            }
        }
    }
}
