/*
 * Handles the reply to a registration code request. A succeeded reply opens RegisterVerifyActivity
 * with the trimmed phone number under request code 1001. A failed request shows a toast, and
 * onFinish hides the loading indicator.
 */
package com.bravero.lqjs.ui.fragment;

import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.ui.activity.BaseActivity;
import com.bravero.lqjs.ui.activity.RegisterVerifyActivity;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class RegisterCodeCallback extends ResponseCallbackImpl<BaseResponse> {
	final RegisterStep1Fragment fragment;

	RegisterCodeCallback(RegisterStep1Fragment fragment) {
		this.fragment = fragment;
	}

	public void handleResponse(BaseResponse dr) {
		if (dr.isSucceeded()) {
			// The number is read from phoneInput again at reply time, so any edit made while
			// waiting is what gets passed on.
			RegisterVerifyActivity.startActivityForResult(fragment.activity, fragment.phoneInput.getText().toString().trim(),
					1001);
		}
	}

	@Override
	public Object getContextOrFragment() {
		return fragment;
	}

	@Override
	public void onFailed(Throwable error, int code) {
		((BaseActivity) fragment.activity).showToast("获取验证码失败");
	}

	@Override
	public void onFinish() {
		((BaseActivity) fragment.activity).hideLoadingProgress();
	}

	@Override
	public void onSuccess(BaseResponse response) {
		handleResponse(response);
	}
}
