/*
 * Last recovery step. It takes a new password and sends it, together with the phone and the
 * verified code from step two, to reset the password. On success it shows a toast, returns
 * RESULT_OK and finishes, and the earlier steps relay that result so the whole chain closes. On
 * failure the user stays here and sees the server's message.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.SmsVerifyApis;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

public class ForgetPasswordActivity3 extends BaseActivity {

	EditText passwordEdit;
	TextView confirmButton;

	private YmTitleBar titleBar;
	/**
	 * phone and code come from the intent; newPassword is filled in when the user confirms.
	 */
	private String phone, newPassword, code;

	private void readExtras() {
		Intent intent = getIntent();
		phone = intent.getStringExtra("phone");
		code = intent.getStringExtra("code");
	}

	private void initTitleBar() {
		titleBar = (YmTitleBar) this.findViewById(R.id.titleBar);
		titleBar.setLeftVisiable(View.VISIBLE);
		titleBar.setBackgroundColor(Color.WHITE);
		titleBar.setLeftDrawable(R.drawable.yw_title_back);
		titleBar.setTitle("重设密码");

		titleBar.setLeftBtnListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// No result is set, so the caller sees the default cancel, the same as with the
				// back key.
				finish();
			}

		});
	}

	@Override
	public void onBackPressed() {
		// An explicit cancel, so steps one and two stay open for another attempt.
		setResult(RESULT_CANCELED);
		finish();
	}

	private void bindViews() {
		passwordEdit = (EditText) findViewById(R.id.passwordEdit);
		confirmButton = (TextView) findViewById(R.id.confirmButton);
		// Starts disabled. The ForgetPasswordActivity3InputWatcher attached in bindListeners
		// watches this field.
		confirmButton.setEnabled(false);
	}

	private void bindListeners() {
		passwordEdit.addTextChangedListener(new ForgetPasswordActivity3InputWatcher(this));
		confirmButton.setOnClickListener(new ForgetPasswordActivity3ClickListener(this));
	}

	public static void startActivityForResult(Activity context, String phone,
			String code, int requestCode) {
		Intent intent = new Intent(context, ForgetPasswordActivity3.class);
		intent.putExtra("phone", phone);
		intent.putExtra("code", code);
		context.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_password_p3);

		initTitleBar();
		// Extras are read before any click can reach processClick, which needs phone and code.
		readExtras();
		bindViews();
		bindListeners();
	}

	public void processClick(View v) {
		switch (v.getId()) {
		case R.id.confirmButton:
			// The password is trimmed, so leading and trailing spaces are not part of it.
			newPassword = passwordEdit.getText().toString().trim();
			SmsVerifyApis.resetPassword(phone, newPassword, code,
					new ResponseCallbackImpl<BaseResponse>(this) {

						@Override
						public void onResponseSuccess(BaseResponse result) {
							dismissLoadingProgress();
							YmToastUtils.showToast(
									ForgetPasswordActivity3.this,
									getString(R.string.passwordResetDone));
							// RESULT_OK makes ForgetPasswordActivity2 and then
							// ForgetPasswordActivity1 finish in turn.
							setResult(RESULT_OK);
							finish();
						}

						@Override
						public void onResponseError(int error_code,
								String error_msg) {
							dismissLoadingProgress();
							YmToastUtils.showToast(
									ForgetPasswordActivity3.this,
									error_msg);
						}

					});
			break;
		default:
			break;
		}
	}
}
