/*
 * First step of password recovery. The user enters a phone number, Next requests an SMS code for
 * it, and a successful request opens ForgetPasswordActivity2 with that number. Each step is
 * started for a result, and a RESULT_OK arriving in onActivityResult is passed on before the step
 * finishes. A successful reset in the last step therefore closes the whole chain back to the
 * caller.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

/**
 * 忘记密码页
 */
public class ForgetPasswordActivity1 extends BaseActivity  {

	EditText phoneEdit;
	TextView nextButton;

	public static void startActivity(Activity context) {
		Intent intent = new Intent(context, ForgetPasswordActivity1.class);
		context.startActivity(intent);
	}

	public static void startActivityForResult(Activity context) {
		Intent intent = new Intent(context, ForgetPasswordActivity1.class);
		// Starts with request code 1001. This screen returns RESULT_OK only after the steps after
		// it succeed.
		context.startActivityForResult(intent, 1001);
	}

	@SuppressLint("ResourceAsColor")
	public void initTitleBar() {
		YmTitleBar titleBar = (YmTitleBar) this.findViewById(R.id.titleBar);
		titleBar.setLeftDrawable(R.drawable.yw_title_back);
		titleBar.setLeftVisiable(View.VISIBLE);
		titleBar.setBackgroundColor(Color.WHITE);
		titleBar.setTitleColor(R.color.YM05);
		titleBar.setLeftBtnListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// An OK result from the next step ends this step too; a cancel keeps it open for another
		// try.
		if (resultCode == RESULT_OK) {
			setResult(Activity.RESULT_OK);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_password_p1);

		initTitleBar();
		bindViews();
		bindListeners();
	}

	private void bindViews() {
		phoneEdit = (EditText) findViewById(R.id.phoneEdit);
		nextButton = (TextView) findViewById(R.id.nextButton);
	}

	private void bindListeners() {
		nextButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				requestSms();
			}
		});
		phoneEdit.addTextChangedListener(phoneWatcher);
	}

	TextWatcher phoneWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}

		@Override
		public void afterTextChanged(Editable s) {
			String phone = phoneEdit.getText().toString().trim();
			if (!TextUtils.isEmpty(phone)) {
				nextButton.setEnabled(true);
			} else {
				nextButton.setEnabled(false);
			}
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		}
	};

	String requestedPhone;

	final void requestSms() {
		String phone = phoneEdit.getText().toString().trim();
		requestedPhone = phone;
		// The second argument, 3, is the same value steps two and three use for this flow. The
		// number is sent trimmed, with no format check here.
		SmsVerifyApis.requestSmsVerify(phone, 3, smsCallback);
	}

	ResponseCallbackImpl<BaseResponse> smsCallback = new ResponseCallbackImpl<BaseResponse>() {
		@Override
		public void onResponseSuccess(BaseResponse result) {
			dismissLoadingProgress();
			// The next step gets the phone the code was requested for, captured when Next was
			// tapped.
			ForgetPasswordActivity2.startActivityForResult(ForgetPasswordActivity1.this,
					requestedPhone, RequestCode.FORGET_PASSWORD_2);
		}

		@Override
		public void onResponseError(int error_code, String error_msg) {
			dismissLoadingProgress();
			// On failure the user stays on this step and sees the server's message.
			YmToastUtils.showToast(ForgetPasswordActivity1.this, error_msg);
		}
	};
  
	
}
