package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.RefundReasonResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class SubmitRefundCallback extends ResponseCallbackImpl<RefundReasonResult> {

    final SubmitRefundClickListener parent;

    SubmitRefundCallback(SubmitRefundClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(RefundReasonResult response) {
        handleRefundResult(response);
    }

    @Override
    public void onFailed(Throwable error, int statusCode) {

    }

    public void handleRefundResult(RefundReasonResult result) {
        if (result.errorCode == 0) {
            parent.activity.finish();
        } else if (result.errorCode == 1 || result.errorCode == 2) {
            YmToastUtils.showToast(parent.activity.getApplicationContext(), result.serverMsg);
            parent.activity.finish();
        } else {
            YmToastUtils.showToast(parent.activity.getApplicationContext(), result.serverMsg);
        }
    }

    @Override
    public Object getContextOrFragment() {
        return parent.activity;
    }
}
