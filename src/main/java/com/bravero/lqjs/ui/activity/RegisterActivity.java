/*
 * The first registration step, where the user enters a phone number and taps next to send it
 * through RegisterApis.registerSendPhoneNum. The next button starts disabled, and the phone field
 * carries RegisterPhoneTextWatcher and a focus listener. processClick routes clicks on the next
 * button and the agreement link, and the reply to the phone request goes to registerSendCallback.
 * When a screen started from here returns RESULT_OK, this one also finishes with RESULT_OK,
 * passing the success back to its own caller.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.RegisterApis;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

public class RegisterActivity extends BaseActivity {

    /**
     * Result code with which RefereeActivity returns a typed referee code.
     */
    public static final int REFEREE_FILL = 2;

    private YmTitleBar        titleBar;
    EditText                  phoneEditText;
    TextView                  nextButton;
    private TextView          agreementView;
    private View              clearView;

    /**
     * Created with this instance during construction and reused for every send.
     */
    ResponseCallbackImpl<BaseResponse> registerSendCallback = new RegisterSendCodeCallback(this);

    TextWatcher               phoneTextWatcher              = new RegisterPhoneTextWatcher(this);

    @SuppressLint("ResourceAsColor")
    private void initTitleBar() {
        titleBar = (YmTitleBar) findViewById(R.id.register_title_bar);

        titleBar.setLeftVisiable(View.VISIBLE);
        titleBar.setLeftDrawable(R.drawable.new_back);

        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setTitleColor(R.color.new_color1);
        titleBar.setTitle("输入手机号");

        titleBar.setLeftBtnListener(new RegisterCancelListener(this));
    }

    private void bindViews() {
        phoneEditText = (EditText) findViewById(R.id.register_phone_edittext);
        nextButton = (TextView) findViewById(R.id.register_next_button);
        agreementView = (TextView) findViewById(R.id.agree_service);
        clearView = findViewById(R.id.register_phone_clear);

        nextButton.setEnabled(false);

    }

    private void setListeners() {
        phoneEditText.addTextChangedListener(phoneTextWatcher);
        // One listener instance serves both the next button and the agreement view.
        RegisterClickListener registerClickListener = new RegisterClickListener(this);
        nextButton.setOnClickListener(registerClickListener);
        agreementView.setOnClickListener(registerClickListener);
        phoneEditText.setOnFocusChangeListener(new RegisterFocusChangeListener(this));
    }

    private void sendPhoneCode() {
        // The number is trimmed, so " 138 " is sent as "138"; no length or format check is made
        // here.
        String phoneNum = phoneEditText.getText().toString().trim();
        showLoadingProgress(this.getString(R.string.loading), false, null);
        RegisterApis.registerSendPhoneNum(phoneNum, registerSendCallback);
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    /**
     * 有返回结果的启动注册界面
     * */
    public static void startActivityForResult(Activity activity, int requestCode) {
        // The result returns to the caller under requestCode, as set in onActivityResult below.
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result from a child screen ends this one with OK; otherwise CANCELED is set, but
        // the screen stays open.
        if (resultCode == RESULT_OK) {
            this.setResult(RESULT_OK);
            finish();
        } else {
            this.setResult(RESULT_CANCELED);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static LogonActivity.from is set to 0 each time this screen is created.
        LogonActivity.from = 0;
        setContentView(R.layout.activity_register_step_1);
        initTitleBar();
        bindViews();
        setListeners();
    }

    /**
     * Dispatches by view id: next sends the phone number, and the agreement view opens
     * WebViewActivity with the register_url string resource. Any other id does nothing.
     */
    public void processClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.register_next_button:
                sendPhoneCode();
                break;
            case R.id.agree_service:
                WebViewActivity.startActivity(RegisterActivity.this, "示例注册协议",
                        this.getResources().getString(R.string.register_url));
                break;
        }
    }

}
