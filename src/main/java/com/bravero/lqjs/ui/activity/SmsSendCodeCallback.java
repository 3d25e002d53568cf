/*
 * Handles the response to the withdrawal code request on SmsVerifyActivity. After hiding progress,
 * success shows a toast chosen by withdrawAccount.type and finishes with a result. A rejection
 * toasts serverMsg, and a transport failure only hides the progress.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class SmsSendCodeCallback extends ResponseCallbackImpl<BaseResponse> {

    final SmsVerifyActivity activity;

    SmsSendCodeCallback(SmsVerifyActivity activity) {
        this.activity = activity;
    }

    public void handleSendCodeResponse(BaseResponse response) {
        activity.hideLoadingProgress();
        if (response.isSucceeded()) {
            // Type 0 appends the withdraw_captcha_response_bank string and type 1 the
            // withdraw_captcha_response_alipay string. Any other type shows no toast but still
            // finishes with a result.
            if (activity.withdrawAccount.type == 0) {
                activity.showToast(activity.getString(R.string.withdraw_captcha) + "。" + activity.getString(R.string.withdraw_captcha_response_bank));
            }
            if (activity.withdrawAccount.type == 1) {
                activity.showToast(activity.getString(R.string.withdraw_captcha) + "。" +
                        activity.getString(R.string.withdraw_captcha_response_alipay));
            }
            activity.finishWithResult();
        } else {
            activity.showToast(response.serverMsg);
        }
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onFailed(Throwable error, int resultCode) {
        activity.hideLoadingProgress();
    }

    @Override
    public void onSuccess(BaseResponse data) {
        handleSendCodeResponse(data);
    }
}
