/*
 * Shows the logged-in user's balance, pending-settlement figure and two withdrawal accounts
 * (Alipay and the first bank card), and sends taps on to the detail, withdraw, explanation, bind
 * and unbind screens. onCreate injects the views and wires the title bar and explanation clicks,
 * then loadAccount starts a request whose callback receives this activity. refreshAccountInfo
 * redraws everything from the user held by LoginUserManager rather than from a field of this
 * activity, then fills both account rows through setAccountData. A RESULT_OK from the bind,
 * withdraw or unbind screens triggers loadAccount again, so the page reflects the change.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.liequnet.api.AccountApis;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.model.BaseImage;
import com.bravero.lqjs.net.model.User;
import com.bravero.lqjs.net.model.WithdrawAccount;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.lqjs.utility.DialogUtils;
import com.bravero.ymsdk.net.utils.PriceUtils;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;
import com.bravero.ymsdk.widget.image.WebImageView;

public class MyAccountActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code that onActivityResult treats as an unbind result; startUnboundActivity takes
     * its code as a parameter, so the caller picks which code comes back.
     */
    private static final int REQUEST_UNBOUND_BANK = 10025;

    @From(R.id.yt_title)
    private YmTitleBar titleBar;

    /**
     * Only refreshAccountInfo makes this block visible, so the balance area shows once data has
     * been drawn.
     */
    @From(R.id.account_data)
    private View accountInfoView;
    @From(R.id.account_price)
    private TextView integerPriceText;
    @From(R.id.account_data_decimal)
    private TextView decimalPriceText;
    @From(R.id.wait_settle_data)
    private TextView waitSettleText;

    @From(R.id.account_description)
    private View explainView;
    @From(R.id.account_explain)
    private TextView explainTextView;

    @From(R.id.account_detail)
    private View accountDetailView;
    @From(R.id.account_withdraw)
    private View withdrawView;
    /**
     * Both row containers hold children with the same ids, which setAliAccountData and
     * setBankAccountData look up inside the row they are given.
     */
    @From(R.id.account_detail_content)
    private View aliAccountView;
    @From(R.id.account_detail_content_bank)
    private View bankAccountView;

    /**
     * Opens the unbind screen for a result; only REQUEST_UNBOUND_BANK among the codes a caller
     * might pass makes onActivityResult reload the account.
     */
    final void startUnboundActivity(WithdrawAccount account, int reqCode) {
        UnboundActivity.startActivityForResult(this, account, reqCode);
    }

    /**
     * Package-visible so helper listeners can open the bind screen for a result; isOrdinaryAccount
     * and accountName are passed through unchanged.
     */
    void startBindActivity(WithdrawAccount account,
            boolean isOrdinaryAccount, String accountName) {
        BindWithdrawAccountActivity.startActivityForResult(this, isOrdinaryAccount,
                account, accountName);
    }

    private void loadAccount() {
        // Progress is shown before the request; LoadAccountCallback holds this activity for its
        // response.
        showLoadingProgress();
        AccountApis.requestAccount(this, new LoadAccountCallback(this));
    }

    final void refreshAccountInfo() {
        User currentUser = LoginUserManager.getInstance().getCurrentUser();
        accountInfoView.setVisibility(View.VISIBLE);
        if (currentUser != null) {
            // Concatenating with "" turns the pending-settlement value into text whatever its
            // type; with no user the view keeps its earlier text.
            waitSettleText.setText(currentUser.getWaitSettle() + "");
        }
        // With no logged-in user the balance is drawn as a formatted 0 rather than left blank.
        double price = currentUser != null ? currentUser.account : 0;
        String priceString = PriceUtils.formatPrice(price, true);
        // The formatted price is split into two views. If PriceUtils gives "12.50", the decimal
        // view shows ".50" and the integer view shows "12" from the same string. With no "." in the
        // string, the decimal view keeps its earlier text.
        if (priceString.contains(".")) {
            String decimal = priceString.substring(priceString.indexOf("."));
            decimalPriceText.setText(decimal);
        }
        // The integer part comes from the formatted string, so it is rounded together with the
        // decimal part.
        String intPriceStr = priceString.contains(".")
                ? priceString.substring(0, priceString.indexOf(".")) : priceString;
        integerPriceText.setText(intPriceStr);
        // Listeners are attached here rather than in onCreate, so detail and withdraw taps do
        // nothing until the first refresh.
        accountDetailView.setOnClickListener(this);
        withdrawView.setOnClickListener(this);

        refreshAccountViews();
    }

    private void refreshAccountViews() {
        User currentUser = LoginUserManager.getInstance().getCurrentUser();
        WithdrawAccount alipayAccount = currentUser != null ? currentUser.alipayAccount : null;
        // Only the first bank card is shown; a null or empty list gives null, which draws the "to
        // bind" bank row.
        WithdrawAccount bankAccount = (currentUser != null && currentUser.bankAccount != null && currentUser.bankAccount
                .size() > 0) ? currentUser.bankAccount.get(0) : null;
        setAccountData(aliAccountView, alipayAccount, bankAccountView, bankAccount);
    }

    private void startExplainPage() {
        WebViewActivity.startActivity(this, "提现说明", getString(R.string.withdraw_explain));
    }

    private void startAccountDetail() {
        startActivity(new Intent(this, AccountDetailActivity.class));
    }

    /**
     * Opens the withdraw screen only when a user exists with at least one account. Example: an
     * empty bank list and no Alipay account show the list dialog whose items
     * MyAccountItemClickListener handles; an Alipay account alone is enough to open
     * WithdrawActivity.
     */
    private void onWithdrawClick() {
        User currentUser = LoginUserManager.getInstance().getCurrentUser();
        if (currentUser == null
                || ((currentUser.bankAccount == null || currentUser.bankAccount.size() == 0) && currentUser.alipayAccount == null)) {
            DialogUtils.showListDialog(this, R.string.no_withdraw_account, R.array.withdraw_dialog_items,
                    0, 0, -1, new MyAccountItemClickListener(this), R.string.cancel, null,
                    -1, null);

        } else {
            startActivityForResult(new Intent(this, WithdrawActivity.class),
                    SysConstant.REQUEST_WITHDRAW);
        }
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MyAccountActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On RESULT_OK the three listed codes reload the account and any other code is not acted
        // on here; super only receives non-OK results.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SysConstant.REQUEST_BIND_WITHDRAW_ACCOUNT:
                case SysConstant.REQUEST_WITHDRAW:
                case REQUEST_UNBOUND_BANK:
                    loadAccount();
                    break;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {
        // Matches by view reference; the explanation text and its container both open the same
        // page.
        if (view == accountDetailView) {
            startAccountDetail();
        } else if (view == withdrawView) {
            onWithdrawClick();
        } else if (view == explainTextView) {
            startExplainPage();
        } else if (view == explainView) {
            startExplainPage();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_account);

        // Must follow setContentView so the @From ids resolve, and precede every use of the
        // injected fields.
        Injector.inject(this);

        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setLeftBtnListener(new MyAccountCloseClickListener(this));

        showRightMore(titleBar);

        explainTextView.setOnClickListener(this);

        // The container is made clickable explicitly so taps on it reach onClick.
        explainView.setClickable(true);
        explainView.setOnClickListener(this);
        // Loading starts last, once the views and listeners are in place.
        loadAccount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Picks one default name for both rows: the Alipay holder name first, else the bank holder
     * name, else "". Example: no Alipay account and a bank card named X give X to both rows, which
     * the unbound row passes on for binding.
     */
    public void setAccountData(View aliAccount, WithdrawAccount mAliAccountInfo, View bankAccount,
            WithdrawAccount mBankAccountInfo) {
        String defaultName = "";
        if (mAliAccountInfo != null) {
            defaultName = mAliAccountInfo.accountName;
        } else if (mBankAccountInfo != null) {
            defaultName = mBankAccountInfo.accountName;
        }
        setAliAccountData(aliAccount, mAliAccountInfo, defaultName);
        setBankAccountData(bankAccount, mBankAccountInfo, defaultName);
    }

    /**
     * The logo label is always the Alipay string; a bound account supplies image, name and number,
     * while an unbound one shows the to-bind label with no number, which hides the number view.
     */
    public void setAliAccountData(View account, WithdrawAccount mAliAccountInfo, String defaultName) {
        BaseImage icon = null;
        String accountName = null;
        String accountLogo = getString(R.string.account_alipay);
        String accountNumber = null;
        if (mAliAccountInfo != null) {
            icon = mAliAccountInfo.image;
            accountName = mAliAccountInfo.accountName;
            accountNumber = mAliAccountInfo.account;
        } else {
            accountName = getString(R.string.account_to_bind);
        }

        WebImageView logoView = (WebImageView) account.findViewById(R.id.account_detail_logo);
        TextView logoTextView = (TextView) account.findViewById(R.id.account_detail_name);
        TextView nameView = (TextView) account.findViewById(R.id.account_detail_account_name);
        TextView accountView = (TextView) account.findViewById(R.id.account_detail_account);
        TextView bindTextView = (TextView) account.findViewById(R.id.yt_right_small_title);
        View bindView = account.findViewById(R.id.account_detail_bind);

        // The logo image shows only when the account has an icon with a non-empty URL; otherwise
        // it is removed from the layout.
        if (icon != null && !TextUtils.isEmpty(icon.getImageUrl())) {
            logoView.setVisibility(View.VISIBLE);
            logoView.setImageUrl(icon.getImageUrl());
        } else {
            logoView.setVisibility(View.GONE);
        }
        logoTextView.setText(accountLogo);
        nameView.setText(accountName);
        if (TextUtils.isEmpty(accountNumber)) {
            accountView.setVisibility(View.GONE);
        } else {
            accountView.setVisibility(View.VISIBLE);
            accountView.setText(accountNumber);
        }

        // A bound row hides the small title and hands the account to the first-option listener; an
        // unbound row shows the small title and its listener gets a null account plus defaultName.
        if (mAliAccountInfo != null) {
            bindView.setVisibility(View.VISIBLE);
            bindTextView.setVisibility(View.GONE);
            account.setOnClickListener(new WithdrawAccountFirstOptionClickListener(this,
                    mAliAccountInfo));
        } else {
            bindView.setVisibility(View.VISIBLE);
            bindTextView.setVisibility(View.VISIBLE);
            account.setOnClickListener(new WithdrawAccountActionClickListener(this,
                    mAliAccountInfo, defaultName));
        }
    }

    /**
     * A bound card shows its bank name as the logo label and holder name, a fixed separator and
     * account number joined in the name line; accountNumber is never set here, so the separate
     * number view is always hidden.
     */
    public void setBankAccountData(View account, WithdrawAccount mBankAccountInfo,
            String defaultName) {
        BaseImage icon = null;
        String accountName = null;
        String accountLogo = null;
        String accountNumber = null;
        if (mBankAccountInfo != null) {
            icon = mBankAccountInfo.image;
            accountLogo = mBankAccountInfo.bankName;
            accountName = mBankAccountInfo.accountName + " 尾号 " + mBankAccountInfo.account;
        } else {
            accountLogo = getString(R.string.account_bank);
            accountName = getString(R.string.account_to_bind_bank);
        }

        WebImageView logoView = (WebImageView) account.findViewById(R.id.account_detail_logo);
        TextView logoTextView = (TextView) account.findViewById(R.id.account_detail_name);
        TextView nameView = (TextView) account.findViewById(R.id.account_detail_account_name);
        TextView accountView = (TextView) account.findViewById(R.id.account_detail_account);
        TextView bindTextView = (TextView) account.findViewById(R.id.yt_right_small_title);
        View bindView = account.findViewById(R.id.account_detail_bind);

        // Same rule as the Alipay row: the logo image appears only with a non-empty icon URL.
        if (icon != null && !TextUtils.isEmpty(icon.getImageUrl())) {
            logoView.setVisibility(View.VISIBLE);
            logoView.setImageUrl(icon.getImageUrl());
        } else {
            logoView.setVisibility(View.GONE);
        }
        logoTextView.setText(accountLogo);
        nameView.setText(accountName);
        if (TextUtils.isEmpty(accountNumber)) {
            accountView.setVisibility(View.GONE);
        } else {
            accountView.setVisibility(View.VISIBLE);
            accountView.setText(accountNumber);
        }

        // A bound card goes to the second-option listener with the card; an unbound row goes to
        // the alternate action listener with a null card and defaultName.
        if (mBankAccountInfo != null) {
            bindView.setVisibility(View.VISIBLE);
            bindTextView.setVisibility(View.GONE);
            account.setOnClickListener(new WithdrawAccountSecondOptionClickListener(this,
                    mBankAccountInfo));
        } else {
            bindView.setVisibility(View.VISIBLE);
            bindTextView.setVisibility(View.VISIBLE);
            account.setOnClickListener(new WithdrawAccountActionAltClickListener(this,
                    mBankAccountInfo, defaultName));
        }
    }
}
