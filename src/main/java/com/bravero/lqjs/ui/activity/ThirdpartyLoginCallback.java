package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.net.http.response.LoginUserResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

/**
 * Callback for the third-party login or bind. Success closes the screen signed in with the
 * returned user; a success without a user (the platform account has none yet) opens the nickname
 * screen; a rejection shows the server's message and closes the screen unsigned.
 */
class ThirdpartyLoginCallback extends ResponseCallbackImpl<LoginUserResult> {
    final ThirdpartyLoginActivity activity;

    /**
     * The sign-in the request was made with (type is the platform's: 1 Weibo, 2 QQ, 4 WeChat).
     */
    final int platformType;
    final String accessToken;
    final String openid;
    final String expiresIn;

    ThirdpartyLoginCallback(ThirdpartyLoginActivity activity, int platformType, String accessToken,
            String openid, String expiresIn) {
        this.activity = activity;
        this.platformType = platformType;
        this.accessToken = accessToken;
        this.openid = openid;
        this.expiresIn = expiresIn;
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onSuccess(LoginUserResult result) {
        if (result != null && result.isSucceeded() && result.getUser() == null) {
            ModifyNicknameActivity.startActivityForResult(activity, platformType, accessToken, openid, expiresIn, SysConstant.REQUEST_MODIFY_NICKNAME);
        } else if (result != null && result.isSucceeded()) {
            activity.onLoginResult(result.getUser());
        } else {
            if (result != null) {
                activity.showToast(result.serverMsg);
            }
            activity.onLoginResult(null);
        }
    }

    @Override
    public void onFailed(Throwable error, int statusCode) {
        activity.onLoginResult(null);
    }
}
