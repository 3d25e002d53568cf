package com.bravero.lqjs.liequnet.api;

import android.content.Context;

import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.response.AccountResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

/**
 * Wraps requestAccount's callback: a successful answer's user (balance, bound accounts) becomes
 * the stored current user before the wrapped callback hears of it.
 */
class AccountCallback extends ForwardingCallback<AccountResult> {

    private final Context context;

    AccountCallback(ResponseCallbackImpl<AccountResult> callback, Context context) {
        super(callback, AccountResult.class);
        this.context = context;
    }

    @Override
    public Object getContextOrFragment() {
        return context;
    }

    @Override
    public void onSuccess(AccountResult response) {
        if (response != null && response.isSucceeded() && response.user != null) {
            LoginUserManager.getInstance().setCurrentUser(response.user);
        }
        super.onSuccess(response);
    }
}
