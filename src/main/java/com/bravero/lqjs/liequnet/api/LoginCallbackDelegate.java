package com.bravero.lqjs.liequnet.api;

import com.bravero.lqjs.liequnet.api.login.LoginCallback;
import com.bravero.lqjs.net.http.response.LoginUserResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

/**
 * Wraps login's callback: LoginCallback stores the token, private key and user of a successful
 * login first, then every event goes on to the wrapped callback.
 */
class LoginCallbackDelegate extends LoginCallback {

    private final ResponseCallbackImpl<LoginUserResult> callback;

    LoginCallbackDelegate(ResponseCallbackImpl<LoginUserResult> callback) {
        this.callback = callback;
    }

    @Override
    public Object getContextOrFragment() {
        return callback == null ? null : callback.getContextOrFragment();
    }

    @Override
    public boolean isShowErrorToast() {
        return callback == null || callback.isShowErrorToast();
    }

    @Override
    public void onStart() {
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    public void onFailed(Throwable error, int errorCode) {
        if (callback != null) {
            callback.onFailed(error, errorCode);
        }
    }

    @Override
    public void onSuccess(LoginUserResult response) {
        super.onSuccess(response);
        if (callback != null) {
            callback.onSuccess(response);
        }
    }

    @Override
    public void onFinish() {
        if (callback != null) {
            callback.onFinish();
        }
    }
}
