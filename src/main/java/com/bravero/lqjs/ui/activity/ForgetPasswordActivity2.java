/*
 * Second recovery step. It shows the phone the code was sent to, runs a countdown task while the
 * user waits, lets the user resend the code, and submits the typed code for verification. A
 * verified code is passed with the phone to ForgetPasswordActivity3, and a RESULT_OK from there is
 * relayed back before this step finishes. The click listener and the input watcher are separate
 * classes that are handed this activity, and processClick dispatches a click by view id.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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

public class ForgetPasswordActivity2 extends BaseActivity {

    /**
     * Extra key shared by startActivityForResult, which writes the phone, and readPhone, which
     * reads it.
     */
    private static String PHONE_KEY = "phone";
    private YmTitleBar titleBar;
    private TextView hintView;
    EditText codeEdit;
    TextView resendButton;
    TextView submitButton;
    /**
     * Phone taken from the launching intent. It is used by the hint, the resend request and the
     * verify request.
     */
    String phone;

    private void readPhone() {
        phone = getIntent().getStringExtra(PHONE_KEY);
    }

    private void initTitleBar() {
        titleBar = (YmTitleBar) this.findViewById(R.id.titleBar);
        titleBar.setLeftVisiable(View.VISIBLE);
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setLeftDrawable(R.drawable.yw_title_back);
        titleBar.setTitle("输入验证码");

        titleBar.setLeftBtnListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }

        });
    }

    private void bindViews() {
        hintView = (TextView) findViewById(R.id.phoneView);
        codeEdit = (EditText) findViewById(R.id.codeEdit);
        resendButton = (TextView) findViewById(R.id.resendButton);
        submitButton = (TextView) findViewById(R.id.submitButton);
    }

    private void bindListeners() {
        ForgetPasswordActivity2ClickListener clickListener = new ForgetPasswordActivity2ClickListener(this);
        resendButton.setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);
        codeEdit.addTextChangedListener(new ForgetPasswordActivity2InputWatcher(this));
    }

    // 提示文本末尾的 11 位手机号显示为黑色
    private void showPhoneHint() {
        // Colors the last 11 characters, which covers the whole phone only when the phone is 11
        // characters long. For example, a 20-character hint followed by an 11-digit phone is
        // colored from index 20 to 31.
        String textHint = getResources().getString(R.string.verify_code_hint) + phone;
        SpannableString styledText = new SpannableString(textHint);
        styledText.setSpan(new ForegroundColorSpan(Color.BLACK), textHint.length() - 11, textHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintView.setText(styledText);
    }

    public static void startActivityForResult(Activity context, String phone, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra(PHONE_KEY, phone);
        intent.setClass(context, ForgetPasswordActivity2.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password_p2);

        initTitleBar();
        bindViews();
        // starting a counting down task
        countDownTask = new ForgetPasswordActivity2CountdownTask(this);
        // The countdown starts as soon as the screen opens, since step one has just sent a code.
        countDownTask.execute();
        bindListeners();

        // readPhone has to run before showPhoneHint, which appends phone to the hint.
        readPhone();
        showPhoneHint();
    }

    int countdownSeconds = 60;

    private ForgetPasswordActivity2CountdownTask countDownTask;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel(true) stops the countdown task once the screen is destroyed, and setting the
        // field to null drops the reference.
        if (countDownTask != null) {
            countDownTask.cancel(true);
            countDownTask = null;
        }
    }

    ResponseCallbackImpl<BaseResponse> verifyCallback = new ResponseCallbackImpl<BaseResponse>(this) {
        @Override
        public void onResponseSuccess(BaseResponse result) {
            dismissLoadingProgress();
            // The code is read again when the response arrives, so step three gets whatever the
            // field holds at that moment.
            String code = codeEdit.getText().toString().trim();
            ForgetPasswordActivity3.startActivityForResult(ForgetPasswordActivity2.this, phone, code, RequestCode.FORGET_PASSWORD_3);
        }

        @Override
        public void onResponseError(int error_code, String error_msg) {
            dismissLoadingProgress();
            YmToastUtils.showToast(ForgetPasswordActivity2.this, error_msg);
        }
    };

    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.clearEdit:
                codeEdit.setText("");
                break;
            case R.id.resendButton:
                // Resend restarts the countdown with a new task and requests a new code with type
                // 3. Its result goes to sendCallback.
                countDownTask = new ForgetPasswordActivity2CountdownTask(this);
                countDownTask.execute();
                SmsVerifyApis.requestSmsVerify(phone , 3, sendCallback);
                break;
            case R.id.submitButton:
                String code = codeEdit.getText().toString().trim();
                // Verification uses the same phone and the same type 3 as the original request.
                SmsVerifyApis.sendSmsVerify(phone, 3, code, verifyCallback);
                break;
            default:
                break;
        }
    }

    /**
     * Both resend outcomes are ignored, so the user sees no message either way.
     */
    ResponseCallbackImpl<BaseResponse> sendCallback = new ResponseCallbackImpl<BaseResponse>(this) {
        @Override
        public void onResponseSuccess(BaseResponse result) {
        }

        @Override
        public void onResponseError(int error_code, String error_msg) {
        }
    };
}
