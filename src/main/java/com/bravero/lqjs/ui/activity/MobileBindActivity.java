/*
 * Shows the phone-binding form. onCreate finds the views, attaches text watchers and click
 * listeners, sets up the title bar and then fills the form from the logged-in user. The watchers,
 * listeners and network callbacks are separate classes that each hold this activity, and the
 * package-private fields and final setters are the state they read and change. onDestroy cancels
 * any countdown task and clears isCountingDown.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.http.response.UserInfoResult;
import com.bravero.lqjs.net.model.User;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

public class MobileBindActivity extends BaseActivity {
	private View titleBarView;
	EditText mobileInput;
	EditText codeInput;
	TextView sendCodeButton;
	SmsCountdownTask countdownTimer;
	int countdownSeconds = 60;
	TextView submitButton;
	private View codeContainer;
	boolean isBound = false;
	int bindStep = 1;
	boolean isCountingDown = false;
	/**
	 * Taken from LoginUserManager in initBindState; it stays null when no user is logged in.
	 */
	User currentUser;

	private TextView titleText;
	private YmTitleBar titleBar;
	ResponseCallbackImpl<BaseResponse> bindCallback = new BindMobileSmsCallback(this);
	ResponseCallbackImpl<UserInfoResult> userInfoCallback = new BindMobileResultCallback(this);

	TextWatcher mobileWatcher = new MobileTextWatcher(this);

	TextWatcher codeWatcher = new CodeTextWatcher(this);

	/**
	 * highlighted only picks the text color. enabled is applied last, so it alone decides whether the
	 * button is enabled.
	 */
	final void setSendCodeEnabled(boolean highlighted, boolean enabled) {
		if (highlighted) {
			sendCodeButton.setTextColor(getResources().getColor(R.color.tab_text_color_red));
			sendCodeButton.setEnabled(highlighted);
		} else {
			sendCodeButton.setTextColor(getResources().getColor(R.color.form_text_color_gray_hint));
			sendCodeButton.setEnabled(true);
		}
		if (enabled) {
			sendCodeButton.setEnabled(true);
		} else {
			sendCodeButton.setEnabled(false);
		}

	}

	/**
	 * A null user leaves title and input as laid out. A bound user sees the number locked, with
	 * send-code highlighted and enabled. An unbound user gets an editable input, with send-code
	 * gray but enabled.
	 */
	private void initBindState() {
		currentUser = LoginUserManager.getInstance().getCurrentUser();
		if (currentUser != null) {
			if (currentUser.isBindMobile()) {
				isBound = true;
				titleText.setText(R.string.bind_mobile_done);
				mobileInput.setText(currentUser.mobile);
				mobileInput.setEnabled(false);
				setSendCodeEnabled(true, true);
				submitButton.setText("提交");

			} else {
				titleText.setText(R.string.bind_mobile_not);
				mobileInput.setEnabled(true);
				setSendCodeEnabled(false, true);
			}
		}

		{
			// Runs whether or not a user exists, so submit always starts enabled.
			setSubmitEnabled(true);
		}
	}

	final void setSubmitEnabled(boolean enabled) {
		if (enabled) {
			submitButton.setEnabled(true);
		} else {
			submitButton.setEnabled(false);
		}
	}

	private void bindViews() {
		titleText = (TextView) findViewById(R.id.mobile_bind_title);
		mobileInput = (EditText) findViewById(R.id.et_mobile);
		codeInput = (EditText) findViewById(R.id.et_code);
		sendCodeButton = (TextView) findViewById(R.id.bt_send_code);
		submitButton = (TextView) findViewById(R.id.bt_submit);
		titleBarView = findViewById(R.id.rl_input_mobile);
		codeContainer = findViewById(R.id.rl_input_code);
		
	}

	private void bindListeners() {

		mobileInput.setOnFocusChangeListener(new MobileFocusListener(this));

		codeInput.setOnFocusChangeListener(new MobileFocusChangeListener(this));

		mobileInput.addTextChangedListener(mobileWatcher);
		codeInput.addTextChangedListener(codeWatcher);

		sendCodeButton.setOnClickListener(new SendSmsCodeClickListener(this));
		submitButton.setOnClickListener(new BindMobileClickListener(this));
	}

	private void initTitleBar() {
		titleBar = (YmTitleBar) findViewById(R.id.include_top_left);
		titleBar.setLeftVisiable(View.VISIBLE);
		titleBar.setBackgroundResource(R.color.transparent);
		titleBar.setLeftDrawable(R.drawable.arrow_back_selector);
		// Cleared before the back listener is attached, so a new screen never starts out counting
		// down.
		isCountingDown = false;
		titleBar.setLeftBtnListener(new CancelMobileBindClickListener(this));
	}

	public static void startActivity(Context context) {
		Intent i = new Intent(context, MobileBindActivity.class);
		context.startActivity(i);
	}

	public static void startActivityForResult(Activity context, int requestCode) {
		Intent i = new Intent(context, MobileBindActivity.class);
		context.startActivityForResult(i, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mobile_bind);

		// bindViews must run first, because bindListeners and initBindState dereference the view
		// fields it sets.
		bindViews();

		bindListeners();

		initTitleBar();

		initBindState();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The task exists only after a countdown was started; cancel(true) stops it before the
		// views go away.
		if (countdownTimer != null) {
			countdownTimer.cancel(true);
		}
		isCountingDown = false;
	}
}
