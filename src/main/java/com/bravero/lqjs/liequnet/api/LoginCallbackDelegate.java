package com.bravero.lqjs.liequnet.api;

import com.bravero.lqjs.liequnet.api.login.LoginCallback;
import com.bravero.lqjs.net.http.response.LoginUserResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

/**
 * Wraps login's callback: LoginCallback stores the token, private key and user of a successful
 * login first, then every event goes on to the wrapped callback.
 */
class LoginCallbackDelegate extends ForwardingCallback<LoginUserResult> {

    private final LoginCallback login = new LoginCallback();

    LoginCallbackDelegate(ResponseCallbackImpl<LoginUserResult> callback) {
        super(callback, LoginUserResult.class);
    }

    @Override
    public void onSuccess(LoginUserResult response) {
        login.onSuccess(response);
        super.onSuccess(response);
    }
}
