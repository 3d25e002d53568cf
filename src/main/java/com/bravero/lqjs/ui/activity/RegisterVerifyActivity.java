/*
 * Screen where the user enters the verification code sent to a phone number during registration.
 * Callers open it through startActivity or startActivityForResult, which put the number under
 * PHONE_KEY. onCreate builds the title bar and views, starts a CodeCountdownTask, attaches
 * listeners, then reads the number and shows it in the hint. The resend button restarts the
 * countdown and asks RegisterApis for a new code. Submit shows a loading dialog and sends the
 * phone and code, with replies going to the two callback objects held in fields. A result from the
 * next screen is passed back up to the caller.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.RegisterApis;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.http.response.RegisterTokenResult;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

// 验证码输入页面
@SuppressLint("ResourceAsColor")
public class RegisterVerifyActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Intent extra key shared by both start helpers and loadPhoneFromIntent; changing it on one
	 * side only leaves phone null.
	 */
	private final static String PHONE_KEY = "phone";

	/**
	 * Null until onCreate creates it, replaced by a new task on every resend click, and stopped in
	 * onDestroy.
	 */
	private CodeCountdownTask countDownTask;
	// 倒计时的总时间
	int countdownSeconds = 60;
	// 注册手机号
	String phone;
	// 输入的验证码
	EditText codeInput;
	// 重发验证码的按钮
	TextView resendButton;
	// 提交验证码的按钮
	TextView submitButton;
	private View helpView;


	// 验证注册码的回调接口
	ResponseCallbackImpl<RegisterTokenResult> tokenCallback = new RegisterTokenCallback(
			this);

	// 重新发送手机验证码的回调接口
	ResponseCallbackImpl<BaseResponse> sendCodeCallback = new ResendCodeCallback(
			this);
	// 显示手机号码的提示
	private TextView phoneHintView;

	/**
	 * Must run before showPhoneHint, which appends phone to the hint text.
	 */
	private void loadPhoneFromIntent() {
		phone = getIntent().getStringExtra(PHONE_KEY);
	}

	private YmTitleBar titleBar;

	private void initTitleBar() {
		titleBar = (YmTitleBar) findViewById(R.id.titlebar_act_commodity_light);
		titleBar.setLeftVisiable(View.VISIBLE);
		titleBar.setBackgroundColor(Color.WHITE);
		titleBar.setLeftDrawable(R.drawable.iconfont_left_back);
		titleBar.setTitle("输入验证码");
		titleBar.setTitleColor(R.color.title_text_black);
		titleBar.setLeftBtnListener(new RegisterVerifyBackClickListener(this));
	}

	private void initViews() {
		phoneHintView = (TextView) findViewById(R.id.phone_hint);
		codeInput = (EditText) findViewById(R.id.code_input);
		resendButton = (TextView) findViewById(R.id.resend_code_button);
		submitButton = (TextView) findViewById(R.id.submit_code_button);
		helpView = findViewById(R.id.help_text_view);
	}

	private void bindListeners() {
		resendButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		codeInput.addTextChangedListener(new RegisterCodeTextWatcher(this));
		codeInput
				.setOnFocusChangeListener(new RegisterVerifyFocusChangeListener(
						this));
	}

	/**
	 * Builds the hint as resource text plus the phone number, then colors the last 11 characters
	 * black so the number stands out; for example a 9-character hint plus an 11-digit number gives
	 * a span from 9 to 20.
	 */
	private void showPhoneHint() {
		String phoneNumberFullHint = getResources().getString(
				R.string.register_code_hint_sent_to)
				+ phone;
		SpannableString styledNumberHint = new SpannableString(
				phoneNumberFullHint);
		styledNumberHint.setSpan(new ForegroundColorSpan(Color.BLACK),phoneNumberFullHint.length() - 11,phoneNumberFullHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		phoneHintView.setText(styledNumberHint);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initTitleBar and initViews look up their views.
		setContentView(R.layout.activity_register_vertify);
		initTitleBar();
		initViews();
		// On a fresh instance the field is still null, so a new countdown starts at once.
		if (countDownTask == null) {
			countDownTask = new CodeCountdownTask(this);
			countDownTask.execute();
		} else {
			// 已启用计时器, 重置
			countDownTask.reset();
			countDownTask.cancel(true);
		}
		// Listeners attach only after initViews has filled the view fields they use.
		bindListeners();
		// Runs before showPhoneHint so the hint gets the number; in the other order the string
		// concatenation would append "null".
		loadPhoneFromIntent();
		showPhoneHint();
	}

	/**
	 * Use startActivityForResult instead when the caller needs the OK or cancel result this screen
	 * forwards.
	 */
	public static void startActivity(Activity activity, String phoneNumber) {
		Intent intent = new Intent();
		intent.putExtra(PHONE_KEY, phoneNumber);
		intent.setClass(activity, RegisterVerifyActivity.class);
		activity.startActivity(intent);
	}

	public static void startActivityForResult(Activity activity,
			String phoneNumber, int requestCode) {
		Intent intent = new Intent();
		intent.putExtra(PHONE_KEY, phoneNumber);
		intent.setClass(activity, RegisterVerifyActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A success from the next screen is passed up to this screen's caller and this screen
		// closes, so the whole flow unwinds in one step.
		if (resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		} else if (resultCode == RESULT_CANCELED) {
			// 清空输入验证码
			codeInput.setText("");
			// On cancel the screen stays open so the user can enter another code; only the input
			// is cleared.
			setResult(RESULT_CANCELED);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.resend_code_button:
			// Each click creates a new task and overwrites the field, so onDestroy stops only the
			// latest one.
			countDownTask = new CodeCountdownTask(this);
			countDownTask.execute();
			// 重新发送验证码
			RegisterApis.registerSendPhoneNum(phone, sendCodeCallback);
			break;
		case R.id.submit_code_button:
			// Leading and trailing spaces are dropped before the code is sent.
			String code = codeInput.getText().toString().trim();
			// 提交验证码
			this.showLoadingProgress(this.getString(R.string.ym_loading_hint),
					false, null);
			// The reply arrives in tokenCallback; nothing in this method hides the loading dialog
			// shown above.
			RegisterApis.registerSendVerificationCode(phone, code, tokenCallback);
			break;

		default:
			break;
		}
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the current countdown so it does not keep running after the screen is gone.
		if (countDownTask != null) {
			countDownTask.stop();
		}
	}
}
