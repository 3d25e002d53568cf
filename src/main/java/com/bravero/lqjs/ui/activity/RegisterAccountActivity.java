/*
 * Sets the account password during registration, using the phone number and token passed in as
 * extras. onCreate inflates the layout, styles the title bar, reads the extras, binds the views
 * and attaches the focus, text and click listeners, in that order. A tap on the submit view sends
 * the trimmed confirm-password text, together with the phone and token, to
 * RegisterApis.registerCompleteInfo, and the reply goes to registerCallback.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.RegisterApis;
import com.bravero.lqjs.net.http.response.LoginUserResult;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

/**
 * The lint suppression covers passing an R.color id to setTitleColor.
 */
@SuppressLint("ResourceAsColor")
public class RegisterAccountActivity extends BaseActivity implements View.OnClickListener {

    private YmTitleBar        titleBar;
    private EditText          passwordEditText, confirmPasswordEditText;
    TextView                  submitView;
    private View              passwordHintView, confirmHintView;
    /**
     * Filled from the "phone" and "token" extras; both start methods write these keys.
     */
    private String            phoneNumber, token;
    private String            passwordValue, confirmPasswordValue;

    /**
     * Created with this instance during construction, before onCreate, and reused for every
     * submit.
     */
    ResponseCallbackImpl<LoginUserResult> registerCallback = new RegisterResultCallback(this);

    private void readIntentExtras() {
        Intent intent = getIntent();
        phoneNumber = intent.getStringExtra("phone");
        token = intent.getStringExtra("token");
    }

    private void initTitleBar() {
        titleBar = (YmTitleBar) findViewById(R.id.register_activity_title_bar);
        titleBar.setLeftVisiable(View.VISIBLE);
        titleBar.setBackgroundColor(Color.WHITE);

        titleBar.setLeftDrawable(R.drawable.new_back);
        titleBar.setTitle("设置密码");

        titleBar.setTitleColor(R.color.new_color1);
        titleBar.setLeftBtnListener(new RegisterAccountCancelListener(this));
    }

    private void bindViews() {
        passwordEditText = (EditText) findViewById(R.id.register_password_edittext);

        confirmPasswordEditText = (EditText) findViewById(R.id.register_confirm_password_edittext);
        submitView = (TextView) findViewById(R.id.register_ok_button);

        passwordHintView = findViewById(R.id.register_password_edittext_thick_line);
        confirmHintView = findViewById(R.id.register_confirm_password_edittext_thick_line);

    }

    private void setListeners() {
        submitView.setOnClickListener(this);
        passwordEditText.setOnFocusChangeListener(new AccountFocusChangeListener(this));
        confirmPasswordEditText.setOnFocusChangeListener(new PasswordFocusChangeListener(this));
        confirmPasswordEditText.addTextChangedListener(new AccountTextWatcher(this));
    }

    /**
     * 进入注册填写资料的页面
     */
    public static void startActivity(Activity activity, String phone, String token) {
        Intent intent = new Intent(activity, RegisterAccountActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("token", token);
        activity.startActivity(intent);
    }

    /**
     * 有返回结果的启动设置密码界面
     * */
    public static void startActivityForResult(Activity activity, String phone, String token, int requestCode) {
        // Writes the same extras as startActivity; the result returns to the caller under
        // requestCode.
        Intent intent = new Intent(activity, RegisterAccountActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("token", token);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onClick(View v) {
        // Only the submit view is handled; clicks with any other view id fall through the switch.
        switch (v.getId()) {
            case R.id.register_ok_button:
                passwordValue = passwordEditText.getText().toString().trim();
                confirmPasswordValue = confirmPasswordEditText.getText().toString().trim();
                // Only the confirm field is checked for emptiness: an all-space entry such as "
                // " trims to "", shows a toast and sends nothing.
                if (TextUtils.isEmpty(confirmPasswordValue)) {
                    showToast("密码不能为空");
                } else {
                    showLoadingProgress(this.getString(R.string.loading), false, null);
                    // The confirm value is sent as the password, with an empty string as the
                    // second argument.
                    RegisterApis.registerCompleteInfo(phoneNumber, "", confirmPasswordValue, token, registerCallback);
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_step_1_5);
        // initTitleBar calls findViewById, so it must follow setContentView; bindViews must come
        // before setListeners, which dereferences the bound views.
        initTitleBar();
        readIntentExtras();
        bindViews();
        setListeners();

    }

}
