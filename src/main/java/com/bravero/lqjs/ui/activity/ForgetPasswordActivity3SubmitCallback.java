/*
 * Handles the reply to the new-password submit. A succeeded response ends step three with
 * RESULT_OK, a request failure shows a retry toast, and a reply that did not succeed leaves the
 * screen open with no message.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;

import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class ForgetPasswordActivity3SubmitCallback extends ResponseCallbackImpl<BaseResponse> {
    final ForgetPasswordActivity3 activity;

    ForgetPasswordActivity3SubmitCallback(ForgetPasswordActivity3 activity) {
        this.activity = activity;
    }

    public void handleSubmitResponse(BaseResponse response) {
        if (response.isSucceeded()) {
            // The result is set before finish so that it reaches the screen that started this one.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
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
        handleSubmitResponse(response);
    }
}
