package com.bravero.lqjs.ui.activity;

import java.util.List;

import com.bravero.lqjs.net.http.response.AccountResult;
import com.bravero.lqjs.net.model.WithdrawAccount;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class LoadAccountCallback extends ResponseCallbackImpl<AccountResult> {

    final MyAccountActivity activity;

    LoadAccountCallback(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AccountResult result) {
        handleAccountResult(result);
    }

    public void handleAccountResult(AccountResult result) {
        activity.hideLoadingProgress();
        if (result != null && !result.isSucceeded()) {
            if (result.user != null) {
                List<WithdrawAccount> accounts = result.user.bankAccount;
                if (accounts != null && accounts.size() > 0) {
                }
                activity.showToast(result.serverMsg);
            }
        } else {
            activity.refreshAccountInfo();
        }
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onFailed(Throwable error, int statusCode) {
        activity.hideLoadingProgress();
        activity.refreshAccountInfo();
    }
}
