/*
 * Asks for an SMS verification code and uses it to withdraw money or to bind an Alipay or bank
 * account, as chosen by the type extra. startActivityForResult packs the type, SMS type, phone,
 * amount and account into the intent, and onCreate reads them back before injecting the views. A
 * logged-in user with a mobile number only enters the code, and a code is requested at once; any
 * other user also types a phone number, which submit reads into phone before calling the matching
 * API. Replies go to callback objects that hold this activity, and finishWithResult returns
 * RESULT_OK to the caller.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.AccountApis;
import com.bravero.lqjs.liequnet.api.SmsVerifyApis;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.model.User;
import com.bravero.lqjs.net.model.WithdrawAccount;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;

public class SmsVerifyActivity extends BaseActivity {

    public static final String							DATA_TYPE			= "type";
    public static final String							DATA_SMS_TYPE		= "sms_type";
    public static final String							DATA_PHONE			= "phone";
    public static final String							DATA_MONEY			= "money";
    public static final String							DATA_ACCOUNT		= "account";

    /**
     * Values of the DATA_TYPE extra that submit dispatches on; any other value makes submit do
     * nothing after its checks.
     */
    public static final int								TYPE_WITHDRAW		= 1;
    public static final int								TYPE_BIND_ALIPAY	= 2;
    public static final int								TYPE_BIND_BANK		= 3;

    private int											withdrawType;
    private double										money;
    WithdrawAccount										withdrawAccount;
    @From(R.id.phone_layout)
    private RelativeLayout								phoneInputLayout;
    @From(R.id.title_bar)
    private YmTitleBar									titleBar;
    @From(R.id.phone_verify_tip_tv)
    private TextView									phoneHint;
    int													countdown;
    private int											smsType;
    /**
     * Read once when the activity is constructed; every branch below that depends on whether the
     * user has a mobile number tests this copy.
     */
    User												currentUser			= LoginUserManager.getInstance()
                                                                                      .getCurrentUser();
    /**
     * Comes from the intent, and is replaced by the typed number in submit when the user has no
     * mobile on record.
     */
    String												phone;
    @From(R.id.code_et)
    EditText									codeInput;
    @From(R.id.phone_et)
    EditText											phoneInput;
    @From(R.id.submit_button)
    Button												submitButton;
    @From(R.id.sms_verify_code_button)
    Button												sendCodeButton;
    @From(R.id.mobile_layout)
    private View										mobileLayout;

    /**
     * The account is put as a Serializable extra and read back with getSerializable in onCreate.
     */
    public static void startActivityForResult(Activity activity, int requestCode, int type,
            int smsType,
            String phone, double money, WithdrawAccount account) {
        Intent intent = new Intent(activity, SmsVerifyActivity.class);
        intent.putExtra(SmsVerifyActivity.DATA_TYPE, type);
        intent.putExtra(SmsVerifyActivity.DATA_SMS_TYPE, smsType);
        intent.putExtra(SmsVerifyActivity.DATA_PHONE, phone);
        intent.putExtra(SmsVerifyActivity.DATA_MONEY, money);
        intent.putExtra(SmsVerifyActivity.DATA_ACCOUNT, account);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Requests a code for the current phone and smsType; the reply goes to SmsSendCallback.
     */
    final void requestSmsCode() {
        showLoadingProgress();
        SmsVerifyApis.requestSmsVerify(phone, smsType, new SmsSendCallback(this));
    }

    /**
     * 绑定支付宝
     */
    private void bindAlipay(String code) {
        showLoadingProgress();
        // Without a mobile on record, the typed phone is sent with the binding. The two calls take
        // account and accountName in opposite order.
        if (currentUser == null || TextUtils.isEmpty(currentUser.getMobile())) {
            // 未登录或是绑定的用户没有手机号
            AccountApis.bindMobileAliPay(withdrawAccount.account,
                    withdrawAccount.accountName, code, phone,
                    new SmsVerifySubmitCallback(this));
        } else {

            AccountApis.bindAlipay(withdrawAccount.accountName,
                    withdrawAccount.account, code, new SmsVerifyConfirmCallback(this));
        }

    }

    /**
     * Checks the code first, then the typed phone when no mobile is on record, showing a toast and
     * stopping at the first empty field.
     */
    final void submit() {
        String code = codeInput.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast(R.string.code_not_null);
        } else {
            if (currentUser == null || TextUtils.isEmpty(currentUser.getMobile())) {
                phone = phoneInput.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast(R.string.phone_input_cannot_be_null);
                    return;
                }
            }
            if (withdrawType == TYPE_WITHDRAW) {
                withdraw(code);
            } else if (withdrawType == TYPE_BIND_ALIPAY) {
                bindAlipay(code);
            } else if (withdrawType == TYPE_BIND_BANK) {
                bindBankAccount(code);
            }
        }

    }

    private void bindBankAccount(String code) {
        showLoadingProgress();
        // As in bindAlipay, the phone is sent only when the user has no mobile on record.
        if (currentUser == null || TextUtils.isEmpty(currentUser.getMobile())) {
            // 未登录或是绑定的用户没有手机号
            AccountApis.bindMobileBank(withdrawAccount.bankName,
                    withdrawAccount.account, withdrawAccount.accountName, code, phone,
                    new SmsVerifyUpdateCallback(this));

        } else {
            AccountApis.bindBankAccount(withdrawAccount.bankName, withdrawAccount.accountName,
                    withdrawAccount.account,
                    code, new SmsVerifyCallback(this));
        }
    }

    /**
     * The withdrawal sends the amount, code, account type and account number; the phone is not
     * passed.
     */
    private void withdraw(String code) {
        showLoadingProgress();
        AccountApis.withDraw(money, code, withdrawAccount.type, withdrawAccount.account,
                new SmsSendCodeCallback(this));
    }

    final void finishWithResult() {
        // Reports success to the caller before closing.
        setResult(Activity.RESULT_OK);
        finish();
    }

    final void startCountdown() {
        // Starts the count at 60 and posts message 0 to countdownHandler one second later.
        countdown = 60;
        countdownHandler.sendEmptyMessageDelayed(0, 1000);
    }

    Handler countdownHandler = new SmsCountdownHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_verify);
        // Extras are read before Injector.inject; if there are none, the fields keep their
        // defaults and withdrawAccount stays null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            withdrawType = extras.getInt(DATA_TYPE);
            smsType = extras.getInt(DATA_SMS_TYPE);
            phone = extras.getString(DATA_PHONE);
            money = extras.getDouble(DATA_MONEY);
            withdrawAccount = (WithdrawAccount) extras.getSerializable(DATA_ACCOUNT);
        }

        Injector.inject(this);

        // Submit starts disabled; it is enabled straight away only in the layout without phone
        // input.
        submitButton.setEnabled(false);

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(codeInput, 0);
        if (currentUser != null && !TextUtils.isEmpty(currentUser.getMobile())) {
            // 登录了并且用户绑定了手机号，则不需要输入手机号
            titleBar.setTitle("验证手机");
            phoneInputLayout.setVisibility(View.GONE);
            mobileLayout.setVisibility(View.GONE);
            String hint = getString(R.string.code_hint);
            // Masks the middle of numbers with 11 or more characters, so 12345678901 becomes
            // 123****8901; shorter numbers are shown whole.
            String formatHint = hint.replace("*", phone.length() >= 11 ? phone.substring(0, 3)
                    + "****" + phone.substring(phone.length() - 4) : phone);
            phoneHint.setText(formatHint);
            // With a known mobile, the code is requested at once without waiting for the send
            // button.
            requestSmsCode();
        } else {
            titleBar.setTitle("绑定手机");
            phoneInputLayout.setVisibility(View.VISIBLE);
            mobileLayout.setVisibility(View.VISIBLE);
            phoneHint.setText(R.string.phone_input_hint);
        }

        titleBar.setLeftBtnListener(new SmsVerifyBackClickListener(this));

        codeInput.addTextChangedListener(new SmsCodeTextWatcher(this));
        // In the phone-entry layout, submit stays disabled here and PhoneTextWatcher is attached
        // to the phone field.
        if (phoneInputLayout.getVisibility() == View.VISIBLE) {
            submitButton.setBackgroundResource(R.drawable.register_btn_selector);
            phoneInput.addTextChangedListener(new PhoneTextWatcher(this));
        } else {
            submitButton.setEnabled(true);
            submitButton.setBackgroundResource(R.drawable.icon_btn_red_longth_bg);
        }
        // One listener instance handles both buttons.
        SmsVerifyClickListener clickListener = new SmsVerifyClickListener(this);
        submitButton.setOnClickListener(clickListener);
        sendCodeButton.setOnClickListener(clickListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
