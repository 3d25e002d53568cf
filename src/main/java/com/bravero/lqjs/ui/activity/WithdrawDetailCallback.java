/*
 * Fills WithdrawDetailActivity from a successful withdrawal-detail response by passing the whole
 * result to init. A failed request, a null result or an unsuccessful one changes nothing on screen
 * and shows no message.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.WithdrawDetailResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class WithdrawDetailCallback extends ResponseCallbackImpl<WithdrawDetailResult> {
    final WithdrawDetailActivity activity;

    WithdrawDetailCallback(WithdrawDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(Throwable e, int statusCode) {
    }

    @Override
    public void onSuccess(WithdrawDetailResult data) {
        handleResult(data);
    }

    public void handleResult(WithdrawDetailResult result) {
        if (result != null && result.isSucceeded()) {
            this.activity.init(result);
        }
    }

    @Override
    public Object getContextOrFragment() {
        return this.activity;
    }
}
