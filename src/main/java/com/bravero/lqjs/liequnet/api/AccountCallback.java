package com.bravero.lqjs.liequnet.api;

import android.content.Context;

import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.response.AccountResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

/**
 * Wraps requestAccount's callback: a successful answer's user (balance, bound accounts) becomes
 * the stored current user before the wrapped callback hears of it.
 */
class AccountCallback extends ResponseCallbackImpl<AccountResult> {

    private final ResponseCallbackImpl<AccountResult> callback;
    private final Context context;

    AccountCallback(ResponseCallbackImpl<AccountResult> callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public Object getContextOrFragment() {
        return context;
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
    public void onSuccess(AccountResult response) {
        if (response != null && response.isSucceeded() && response.user != null) {
            LoginUserManager.getInstance().setCurrentUser(response.user);
        }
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
