/*
 * Confirms an account unbind with an SMS code sent to the logged-in user's phone. onCreate reads
 * the account and type from the extras and shows the masked phone number. The send button disables
 * itself, signals the countdown handler and requests a code. The confirm button sends the typed
 * code with the account fields to the Alipay or bank unbind API. Results arrive through callback
 * objects that each receive this activity, and the launcher uses REQUEST_CODE_UNBOUND_VERIFY, the
 * code UnboundActivity checks before passing the result on.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.liequnet.api.AccountApis;
import com.bravero.lqjs.liequnet.api.SmsVerifyApis;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.model.WithdrawAccount;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;

public class UnboundVerifyActivity extends BaseActivity implements View.OnClickListener {

    @From(R.id.title_bar_39)
    private YmTitleBar titleBar;
    @From(R.id.unbound_phone_hint)
    private TextView phoneHintText;
    @From(R.id.unbound_verify_code_edit)
    EditText codeEditText;
    @From(R.id.unbound_send_code)
    TextView sendCodeButton;
    @From(R.id.unbound_confirm)
    TextView confirmButton;

    private WithdrawAccount withdrawAccount;
    int accountType = UnboundActivity.UNBOUND_TYPE_ALI;
    /**
     * Seconds for the resend countdown, starting at 60; like the views, it is package-visible, so
     * helper classes in this package can reach it.
     */
    int countdownSeconds = 60;//倒计时秒数
    @SuppressLint("HandlerLeak")
    Handler countdownHandler = new UnboundVerifyCountdownHandler(this);

    public static void startActivityForResult(Activity activity, WithdrawAccount account, int type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("account", account);
        bundle.putInt("type", type);
        Intent intent = new Intent(activity, UnboundVerifyActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, SysConstant.REQUEST_CODE_UNBOUND_VERIFY);
    }

    @Override public void onClick(View v) {
        // The send button is disabled before the request so repeat taps cannot ask for another
        // code while one is pending; the SMS type is 109 for Alipay and 110 for any other account
        // type.
        if (v.equals(sendCodeButton)) {
            sendCodeButton.setEnabled(false);
            countdownHandler.sendEmptyMessage(0);

            int type = accountType == UnboundActivity.UNBOUND_TYPE_ALI ? 109 : 110;
            SmsVerifyApis.requestSmsVerify(LoginUserManager.getInstance().getCurrentUser().getMobile(), type, new UnboundVerifySmsCallback(this));
        } else if (v.equals(confirmButton)) {
            String code = codeEditText.getText().toString();
            // An empty code only shows a toast, and a type that is neither Alipay nor bank sends
            // nothing. Alipay and bank use different callback classes, and only the bank call also
            // sends the bank name.
            if (!TextUtils.isEmpty(code)) {
                if (accountType == UnboundActivity.UNBOUND_TYPE_ALI) {
                    AccountApis.unboundAlipay(withdrawAccount.accountName, withdrawAccount.account, code, new UnboundVerifyUnbindCallback(this));
                } else if (accountType == UnboundActivity.UNBOUND_TYPE_BANK) {
                    AccountApis.unboundBank(withdrawAccount.bankName, withdrawAccount.accountName, withdrawAccount.account, code, new UnboundVerifyUnbindResultCallback(this));
                }
            } else {
                showToast("请输入验证码");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unbound_verify);

        Injector.inject(this);

        sendCodeButton.setEnabled(true);
        sendCodeButton.setClickable(true);
        sendCodeButton.setOnClickListener(this);

        confirmButton.setClickable(true);
        confirmButton.setOnClickListener(this);

        titleBar.setBackgroundColor(getResources().getColor(R.color.white));

        final Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                accountType = bundle.getInt("type");
                withdrawAccount = (WithdrawAccount) bundle.getSerializable("account");
            }
        }

        // Masks the middle of the mobile number, keeping the first three and last four characters,
        // e.g. 12345678901 becomes 123****8901; a number shorter than four characters makes
        // substring throw.
        String hint = getResources().getString(R.string.verify_info);
        String phoneNumber = LoginUserManager.getInstance().getCurrentUser().getMobile();
        phoneNumber = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(phoneNumber.length() - 4);
        phoneHintText.setText(String.format(hint, phoneNumber));

        confirmButton.setClickable(true);
        // Confirm starts disabled even though its listener is set; the code watcher added below is
        // constructed with this activity.
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(this);

        codeEditText.addTextChangedListener(new UnboundVerifyCodeWatcher(this));
        titleBar.getLeftButton().setOnClickListener(new UnboundVerifyCancelListener(this));
    }

}
