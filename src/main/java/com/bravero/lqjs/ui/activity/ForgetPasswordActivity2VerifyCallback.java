/*
 * Handles the reply to the code check. A succeeded response opens step three with the phone number
 * kept by the activity and the trimmed code field, while a request failure shows a retry toast.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class ForgetPasswordActivity2VerifyCallback extends ResponseCallbackImpl<BaseResponse> {
    final ForgetPasswordActivity2 activity;

    ForgetPasswordActivity2VerifyCallback(ForgetPasswordActivity2 activity) {
        this.activity = activity;
    }

    public void handleVerifyResponse(BaseResponse response) {
        // A reply that did not succeed shows nothing and leaves the user on this step.
        if (response.isSucceeded()) {
            //认证成功 进入第三步
            ForgetPasswordActivity3.startActivityForResult(activity, activity.phone, activity.codeEdit.getText().toString().trim(),
                    1001);
        }
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onFailed(Throwable throwable, int resId) {
        activity.showToast("操作失败，请重试");
    }

    @Override
    public void onSuccess(BaseResponse response) {
        handleVerifyResponse(response);
    }
}
