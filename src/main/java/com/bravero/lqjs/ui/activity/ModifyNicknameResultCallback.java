package com.bravero.lqjs.ui.activity;

import android.app.Activity;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.response.LoginUserResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class ModifyNicknameResultCallback extends ResponseCallbackImpl<LoginUserResult> {

    final ModifyNicknameActivity activity;

    ModifyNicknameResultCallback(ModifyNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginUserResult result) {
        handleLoginResult(result);
    }

    public void handleLoginResult(LoginUserResult result) {
        activity.hideLoadingProgress();
        if (result.isSucceeded()) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else if (result.errorCode == 1) {
            //如果是登录成功，则处理登录
            LoginUserManager.getInstance().setUserToken(result.token);
            LoginUserManager.getInstance().setPrivateKey(result.privateKey);
            LoginUserManager.getInstance().setCurrentUser(result.getUser());
            MiPushClient.registerPush(activity, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");

            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            activity.showToast(result.serverMsg);
        }
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onFailed(Throwable error, int statusCode) {
        activity.hideLoadingProgress();
    }
}
