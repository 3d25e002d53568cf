/*
 * Shows the details of one bound withdrawal account, either Alipay or bank card, read from the
 * launching intent, and lets the user start unbinding it. A click on the unbind button opens the
 * verification screen with the same account and type. When that screen returns RESULT_OK, this one
 * passes RESULT_OK back to its own caller and finishes. Callers start it through the static
 * launcher, which stores the account under "account" and the type under "type", the same keys
 * onCreate reads back.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.net.model.WithdrawAccount;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;
import com.bravero.ymsdk.widget.image.WebImageView;

public class UnboundActivity extends BaseActivity implements View.OnClickListener {

    @From(R.id.title_bar_38)
    private YmTitleBar titleBar;
    @From(R.id.unbound_alipay_layout)
    private LinearLayout alipayLayout;
    @From(R.id.unbound_bank_layout)
    private LinearLayout bankLayout;
    @From(R.id.unbound_button)
    private TextView unboundButton;
    @From(R.id.alipay_icon)
    private WebImageView alipayIcon;
    @From(R.id.alipay_label)
    private TextView alipayLabel;
    @From(R.id.alipay_account_name)
    private TextView alipayAccountName;
    @From(R.id.alipay_account_number)
    private TextView alipayAccountNumber;
    @From(R.id.bank_icon)
    private WebImageView bankIcon;
    @From(R.id.bank_name)
    private TextView bankNameText;
    @From(R.id.bank_account_name)
    private TextView bankAccountName;
    @From(R.id.bank_account_number)
    private TextView bankAccountNumber;

    private WithdrawAccount withdrawAccount;
    /**
     * Defaults to Alipay; onCreate overwrites it from the extras, and Bundle.getInt yields 0, the
     * Alipay value, when the "type" key is absent.
     */
    private int accountType = UNBOUND_TYPE_ALI;

    public static final int UNBOUND_TYPE_ALI = 0;
    public static final int UNBOUND_TYPE_BANK = 1;

    /**
     * Launches with request code 10025, so the caller's onActivityResult must match that number to
     * see the result this screen sets after a successful verification.
     */
    public static void startActivityForResult(Activity activity, WithdrawAccount account, int type) {
        Intent intent = new Intent(activity, UnboundActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("account", account);
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 10025);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful verification closes this screen; a cancelled or failed one leaves the
        // user on the detail view.
        if (requestCode == SysConstant.REQUEST_CODE_UNBOUND_VERIFY) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }


    /**
     * Only the unbind button registers this listener, so every click forwards the current account
     * and type to verification.
     */
    @Override public void onClick(View v) {
        UnboundVerifyActivity.startActivityForResult(this, withdrawAccount, accountType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unbound);

        Injector.inject(this);

        unboundButton.setClickable(true);
        unboundButton.setOnClickListener(this);

        final Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                withdrawAccount = (WithdrawAccount) bundle.getSerializable("account");
                accountType = bundle.getInt("type");
            }
        }

        // Without an account both layouts keep the visibility set in the layout file; any type
        // other than Alipay is rendered as a bank card.
        if (withdrawAccount != null) {
            if (accountType == UNBOUND_TYPE_ALI) {
                alipayLayout.setVisibility(View.VISIBLE);
                bankLayout.setVisibility(View.GONE);
                // Show Alipay info
                alipayLabel.setText("支付宝");
                alipayAccountName.setText(withdrawAccount.accountName);
                alipayAccountNumber.setText(withdrawAccount.account);
                alipayIcon.setImageUrl(withdrawAccount.image.getImageUrl());
            } else {
                alipayLayout.setVisibility(View.GONE);
                bankLayout.setVisibility(View.VISIBLE);
                // Show bank account info
                bankNameText.setText(withdrawAccount.bankName);
                bankAccountName.setText(withdrawAccount.accountName);
                // Shows only the last four characters, e.g. account 6222000012345678 gives "尾号
                // 5678"; an account shorter than four characters makes substring throw.
                bankAccountNumber.setText("尾号  " + withdrawAccount.account.substring(withdrawAccount.account.length() - 4, withdrawAccount.account.length()));
                bankIcon.setImageUrl(withdrawAccount.image.getImageUrl());
            }
        }

        titleBar.setBackgroundResource(R.color.white);
        titleBar.setTitleColor(R.color.black);
        // The title follows accountType even when no account arrived, so missing extras show the
        // Alipay title.
        if (accountType == UNBOUND_TYPE_ALI) {
            titleBar.setTitle("支付宝详情");
        } else {
            titleBar.setTitle("银行卡详情");
        }
        titleBar.getLeftButton().setOnClickListener(new UnboundCancelListener(this));
    }
}
