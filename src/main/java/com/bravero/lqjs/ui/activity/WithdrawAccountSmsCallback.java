/*
 * Handles the response to an SMS request made while binding a withdraw account. The loading
 * progress is hidden on failure and on any response, and only a successful response opens
 * SmsVerifyActivity for a result, passing the stored request type, the mobile number and the
 * activity's withdrawAccount.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class WithdrawAccountSmsCallback extends ResponseCallbackImpl<BaseResponse> {
	final BindWithdrawAccountActivity activity;
	final String mobile;
	final int requestType;
	
	WithdrawAccountSmsCallback(BindWithdrawAccountActivity activity, int requestType, String mobile) {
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
            // The verification result comes back to BindWithdrawAccountActivity under
            // SysConstant.REQUEST_SMS_VERIFY; 107 and 0d are passed as fixed values.
            SmsVerifyActivity.startActivityForResult(activity,
                    SysConstant.REQUEST_SMS_VERIFY, requestType,
                    107, mobile, 0d, activity.withdrawAccount);
        }
    }
}
