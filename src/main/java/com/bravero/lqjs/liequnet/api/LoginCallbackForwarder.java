package com.bravero.lqjs.liequnet.api;

import com.bravero.lqjs.net.http.response.LoginUserResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

/**
 * Wraps loginToPlatform's callback (third-party login or bind) the way LoginCallbackDelegate
 * wraps login's: a successful answer's login state is stored, then the wrapped callback hears it.
 */
class LoginCallbackForwarder extends LoginCallbackDelegate {

    LoginCallbackForwarder(ResponseCallbackImpl<LoginUserResult> callback) {
        super(callback);
    }
}
