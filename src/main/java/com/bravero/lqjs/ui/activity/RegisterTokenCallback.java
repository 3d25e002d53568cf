/*
 * Handles the token request sent from the verification screen. A succeeded result opens the
 * account registration screen with the verified phone and the returned token under request code
 * 110. A failure shows a generic error toast. The success, failure and finish paths each hide the
 * loading indicator.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.RegisterTokenResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class RegisterTokenCallback extends ResponseCallbackImpl<RegisterTokenResult> {
    final RegisterVerifyActivity activity;

    RegisterTokenCallback(RegisterVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RegisterTokenResult response) {
        handleTokenResult(response);
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    /**
     * 请求网络成功时调用
     */
    public void handleTokenResult(final RegisterTokenResult result) {
        // A null result neither hides the indicator here nor navigates.
        if ( result != null ) {
            // 结束加载动画
            activity.hideLoadingProgress();

            if ( result.isSucceeded() ) {
                // 成功则带着token跳转到账号注册界面
                RegisterAccountActivity.startActivityForResult(activity, activity.phone, result.token, 110);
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
