/*
 * Handles the SMS-code request of a withdrawal. On success it opens SmsVerifyActivity for a result
 * with REQUEST_SMS_VERIFY and TYPE_WITHDRAW, passing the phone number, the amount and the account
 * selected on WithdrawActivity. An unsuccessful response shows the server message as a toast. A
 * null response or a failed request only hides the loading indicator.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class WithdrawSmsCallback extends ResponseCallbackImpl<BaseResponse> {
    final double amount;
    final String phoneNumber;
    final WithdrawActivity activity;

    WithdrawSmsCallback(WithdrawActivity activity, String phoneNumber, double amount) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
        this.amount = amount;
    }

    @Override
    public void onFailed(Throwable e, int statusCode) {
        this.activity.hideLoadingProgress();
    }

    @Override
    public void onSuccess(BaseResponse data) {
        handleResponse(data);
    }

    public void handleResponse(BaseResponse baseResponse) {
        this.activity.hideLoadingProgress();
        if (baseResponse != null && baseResponse.isSucceeded()) {
            // selectedAccount is read when the response arrives, not when this callback was built,
            // so a selection changed in between is the one passed on.
            SmsVerifyActivity.startActivityForResult(this.activity, SysConstant.REQUEST_SMS_VERIFY, SmsVerifyActivity.TYPE_WITHDRAW, 108, this.phoneNumber, this.amount, this.activity.selectedAccount);
        } else if (baseResponse != null) {
            YmToastUtils.showToast(this.activity, baseResponse.serverMsg);
        }
    }

    @Override
    public Object getContextOrFragment() {
        return this.activity;
    }
}
