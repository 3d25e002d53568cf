/*
 * Handles the response to the send-SMS-code request made from the registration screen. A succeeded
 * response opens the verification screen for the entered phone under request code 111. A failure
 * shows a generic error toast. The success, failure and finish paths each hide the loading
 * indicator.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

/**
 * 该类用以实现注册的时候发送短信验证码的回调接口。
 */
class RegisterSendCodeCallback extends ResponseCallbackImpl<BaseResponse> {
    final RegisterActivity activity;

    RegisterSendCodeCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        handleSendCodeResponse(response);
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    /**
     * 请求网络成功时调用
     */
    public void handleSendCodeResponse(final BaseResponse response) {
        if ( response != null ) {
            // 结束加载动画
            activity.hideLoadingProgress();

            if ( response.isSucceeded() ) {
                // 成功则跳转到验证界面
                RegisterVerifyActivity.startActivityForResult(activity, activity.phoneEditText.getText().toString().trim(), 111);
            }
        }
    }

    /**
     * 请求网络失败时调用
     */
    @Override
    public void onFailed(final Throwable error, final int bizCode) {
        activity.hideLoadingProgress();
        activity.showToast(R.string.unknown_reason);
    }

    @Override
    public void onFinish() {
        activity.hideLoadingProgress();
    }
}
