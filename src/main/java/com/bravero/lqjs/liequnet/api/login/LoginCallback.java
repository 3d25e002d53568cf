/*
 * Handles a login response by storing its session data in the LoginUserManager singleton. On a
 * succeeded response whose user has a non-empty id, it stores the token, then the private key,
 * then the user, each through a setter that also writes to storage. Failures are ignored.
 */
package com.bravero.lqjs.liequnet.api.login;

import android.text.TextUtils;

import com.bravero.lqjs.net.http.response.LoginUserResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

import java.lang.reflect.Type;

public class LoginCallback extends ResponseCallbackImpl<LoginUserResult> {

    @Override
    public Object getContextOrFragment() {
        return null;
    }

    @Override
    public void onFailed(Throwable error, int errorCode) {

    }

    @Override
    public void onSuccess(LoginUserResult response) {
        // A succeeded response without a user id stores nothing, not even a token or key it
        // carries.
        if(null != response && response.isSucceeded()){
            if(null == response ||  null == response.user || TextUtils.isEmpty(response.user.id)){
                return;
            }

            if(null != response.token){
                LoginUserManager.getInstance().setUserToken(response.token);
            }

            if(null != response.privateKey){
                LoginUserManager.getInstance().setPrivateKey(response.privateKey);
            }

            if(null != response.user && !TextUtils.isEmpty(response.user.getId())){
                // setCurrentUser ends in saveAll, which writes the token and key again along with
                // the user JSON and the account.
                LoginUserManager.getInstance().setCurrentUser(response.user);
            }
        }
    }



	@Override
	public Type getClazz() {
		return LoginUserResult.class;
	}
}
