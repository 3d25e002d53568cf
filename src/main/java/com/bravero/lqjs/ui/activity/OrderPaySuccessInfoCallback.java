/*
 * Loads the info that the pay-success share button sends. A non-null result is stored in the
 * activity's paySuccessInfo, while failures and null results leave the earlier value in place.
 * OrderPaySuccessShareListener therefore shares whatever non-null result arrived last.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.PaySuccessInfoResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class OrderPaySuccessInfoCallback extends ResponseCallbackImpl<PaySuccessInfoResult> {
    final OrderPaySuccessActivity activity;

    OrderPaySuccessInfoCallback(OrderPaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object getContextOrFragment() {
        return this.activity;
    }

    @Override
    public void onFailed(Throwable e, int code) {
    }

    /**
     * A null result keeps the previously stored paySuccessInfo.
     */
    public void applySuccessInfo(PaySuccessInfoResult result) {
        if(result != null) {
            this.activity.paySuccessInfo = result;
        }

    }

    @Override
    public void onSuccess(PaySuccessInfoResult result) {
        this.applySuccessInfo(result);
    }
}
