/*
 * Handles an SMS request response for binding a withdraw account in the same way as
 * WithdrawAccountSmsCallback. Progress is hidden on failure and on any response, and a successful
 * response opens SmsVerifyActivity with the stored request type, mobile number and
 * withdrawAccount.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class WithdrawAccountSmsRetryCallback extends ResponseCallbackImpl<BaseResponse> {
	final BindWithdrawAccountActivity activity;
	final String mobile;
	final int requestType;
	
	WithdrawAccountSmsRetryCallback(BindWithdrawAccountActivity activity, int requestType, String mobile) {
		this.activity = activity;
		this.requestType = requestType;
		this.mobile = mobile;
	}
	
	@Override
    public void onFailed(Throwable e, int httpErrorCode) {
		activity.hideLoadingProgress();
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onSuccess(BaseResponse httpResponse) {
        handleResponse(httpResponse);
    }

    public void handleResponse(BaseResponse httpResponse) {
    	activity.hideLoadingProgress();
    	if (httpResponse.isSucceeded()) {
            // The arguments match WithdrawAccountSmsCallback, so both callbacks deliver the
            // verification result to the activity under the same request code.
            SmsVerifyActivity.startActivityForResult(activity,
                    SysConstant.REQUEST_SMS_VERIFY, requestType,
                    107, mobile, 0d, activity.withdrawAccount);
        }
		
    }
}
