package com.bravero.lqjs.ui.activity;

import android.app.Activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.response.UserInfoResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class BindMobileResultCallback extends ResponseCallbackImpl<UserInfoResult> {

    final MobileBindActivity activity;

    /**
     * The number sent with the bind request, set by BindMobileClickListener when it sends.
     */
    String boundMobile;

    BindMobileResultCallback(MobileBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserInfoResult result) {
        handleBindResult(result);
    }

    public void handleBindResult(UserInfoResult result) {
        if (result != null && result.isSucceeded()) {
            LoginUserManager.getInstance().getCurrentUser().setMobile(boundMobile);
            LoginUserManager.getInstance().getCurrentUser().setBindMobile(true);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onFailed(Throwable error, int statusCode) {
        activity.showToast(activity.getString(R.string.network_error));
    }
}
