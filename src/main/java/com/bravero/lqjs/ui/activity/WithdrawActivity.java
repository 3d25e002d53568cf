/*
 * Shows the logged-in user's balance, lets them choose between an Alipay account and a bank
 * account, and checks a typed amount before starting a withdrawal. onCreate injects the views and
 * then calls refreshAccountViews. That method splits the balance into integer and decimal text,
 * decides which account rows are visible and which is preselected, and fills each row through
 * bindAlipayView and bindBankView. The listener and callback objects all receive this activity,
 * and the package-visible fields (amountInput, confirmButton, alipaySelected, selectedAccount, the
 * checkboxes) are the state they can share. When the SMS-verification request returns RESULT_OK,
 * this activity finishes with RESULT_OK too.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.liequnet.api.AccountApis;
import com.bravero.lqjs.liequnet.api.SmsVerifyApis;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.model.BaseImage;
import com.bravero.lqjs.net.model.User;
import com.bravero.lqjs.net.model.WithdrawAccount;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.net.utils.PriceUtils;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;
import com.bravero.ymsdk.widget.image.WebImageView;

public class WithdrawActivity extends BaseActivity {

    @From(R.id.integer)
    private TextView integerText;
    @From(R.id.decimal)
    private TextView decimalText;
    @From(R.id.amount_input)
    EditText amountInput;
    @From(R.id.withdraw_all_btn)
    private View withdrawAllButton;
    @From(R.id.confirm_btn)
    View confirmButton;
    @From(R.id.title_bar16)
    private YmTitleBar titleBar;

    @From(R.id.bank_container)
    private View bankContainer;
    @From(R.id.alipay_container)
    private View alipayContainer;
    CheckBox alipayCheckBox;
    CheckBox bankCheckBox;

    /**
     * Read once when the activity object is constructed, before onCreate, and never reloaded here.
     * refreshAccountViews (from its branch on alipayAccount onward) and submitWithdraw read it
     * without a null check.
     */
    User currentUser = LoginUserManager.getInstance().getCurrentUser();
    /**
     * Set only by refreshAccountViews, to the Alipay account or the first bank account.
     * submitWithdraw refuses to continue while it is null.
     */
    WithdrawAccount selectedAccount = null;

    /**
     * True means the Alipay checkbox is drawn checked and the bank checkbox unchecked.
     * refreshAccountViews overwrites it unless the user has no account at all.
     */
    boolean alipaySelected = true;

    void requestSmsVerify(double withdrawMoney) {
        String mobile = currentUser.getMobile();
        // The mobile number and the amount are handed to WithdrawSmsCallback, so the callback has
        // both without reading this activity's fields again.
        SmsVerifyApis.requestSmsVerify(currentUser.getMobile(), 108, new WithdrawSmsCallback(this, mobile, withdrawMoney));
    }

    /**
     * Fills the shared item layout inside the bank container. When bankAccount is null the row
     * shows placeholder strings from resources. Otherwise the info reads, for example, accountName
     * "X" and account "1234" as "X 尾号 1234".
     */
    private void bindBankView(View container, WithdrawAccount bankAccount){
        String bankName = "";
        String info = "";
        BaseImage image = null;
        if (bankAccount != null) {
            image = bankAccount.image;
            bankName = bankAccount.bankName;
            info = bankAccount.accountName + " 尾号 " + bankAccount.account;
        } else {
            bankName = getString(R.string.bank_alipay_account);
            info = getString(R.string.bank_connect_account_text);
        }

        WebImageView imageView = (WebImageView) container.findViewById(R.id.bank_item_icon);
        TextView titleView = (TextView) container.findViewById(R.id.bank_item_title);
        TextView infoView = (TextView) container.findViewById(R.id.bank_item_info);
        TextView numberView = (TextView) container.findViewById(R.id.bank_info);
        // Both arrow views are hidden in this row, so only the checkbox marks it as selectable.
        container.findViewById(R.id.bank_item_to_arrow).setVisibility(View.GONE);
        container.findViewById(R.id.alipay_to_arrow).setVisibility(View.GONE);

        // The field keeps this checkbox for later use. Its checked state is always the opposite of
        // alipaySelected.
        bankCheckBox = (CheckBox) container.findViewById(R.id.bank_item_checkbox);
        bankCheckBox.setVisibility(View.VISIBLE);
        if(alipaySelected) {
            bankCheckBox.setChecked(false);
        }
        else {
            bankCheckBox.setChecked(true);
        }
        // The listener receives bankAccount even when it is null.
        bankCheckBox.setOnClickListener(new WithdrawBankSelectListener(this, bankAccount));

        // The icon stays visible only when the account has an image with a non-empty URL;
        // otherwise it is removed from layout.
        if (image != null && !TextUtils.isEmpty(image.getImageUrl())) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageUrl(image.getImageUrl());
        } else {
            imageView.setVisibility(View.GONE);
        }

        titleView.setText(bankName);
        infoView.setText(info);
        // number is never assigned, so the bank_info view in the bank row always ends up GONE.
        String number = null;
        if (TextUtils.isEmpty(number)) {
            numberView.setVisibility(View.GONE);
        } else {
            numberView.setVisibility(View.VISIBLE);
            numberView.setText(number);
        }
    }

    /**
     * The integer text comes from casting the balance to int, which truncates (1234.56 gives
     * "1234"). The decimal text is everything from the first "." of PriceUtils.formatPrice onward.
     * If the formatted string has no ".", decimalText keeps whatever it showed before.
     */
    private void refreshAccountViews(){
        double account = 0;
        if(currentUser != null){
            account = currentUser.account;
        }
        String priceStr = PriceUtils.formatPrice(account, true);
        if(priceStr.contains(".")) {
            String decimalPart = priceStr.substring(priceStr.indexOf("."));
            decimalText.setText(decimalPart);
        }
        String cash = String.valueOf((int) account);
        integerText.setText(cash);

        WithdrawAccount alipayAccount = null;
        if(currentUser != null){
            alipayAccount = currentUser.alipayAccount;
        }
        WithdrawAccount bankAccount = null;
        // Only the first entry of the bank account list is ever offered.
        if (currentUser != null && currentUser.bankAccount != null && currentUser.bankAccount.size() > 0) {
            bankAccount = currentUser.bankAccount.get(0);
        }

        // Four cases. With both accounts, both rows show and Alipay is preselected. With only
        // Alipay, only its row shows. With only a bank account, only its row shows and the bank is
        // preselected. With neither, both rows are hidden and alipaySelected is left alone; both
        // candidates are null, so selectedAccount becomes null.
        if(currentUser.alipayAccount != null && currentUser.bankAccount != null && currentUser.bankAccount.size() > 0) {
            alipayContainer.setVisibility(View.VISIBLE);
            bankContainer.setVisibility(View.VISIBLE);
            alipaySelected = true;
        }else if(currentUser.alipayAccount != null){
            alipayContainer.setVisibility(View.VISIBLE);
            bankContainer.setVisibility(View.GONE);
            alipaySelected = true;
        }else if(currentUser.bankAccount != null && currentUser.bankAccount.size() > 0){
            alipayContainer.setVisibility(View.GONE);
            bankContainer.setVisibility(View.VISIBLE);
            alipaySelected = false;
        }else{
            alipayContainer.setVisibility(View.GONE);
            bankContainer.setVisibility(View.GONE);
        }

        if(alipaySelected){
            selectedAccount = alipayAccount;
        }else{
            selectedAccount = bankAccount;
        }

        // Both rows are bound even when hidden, so alipayCheckBox and bankCheckBox are non-null
        // after this call.
        bindAlipayView(alipayContainer, alipayAccount);
        bindBankView(bankContainer, bankAccount);
    }

    /**
     * The title is always the bank_account string. With no account, the info line shows the
     * connect-phone hint, and the empty account string hides the number view.
     */
    private void bindAlipayView(View container, WithdrawAccount withdrawAccount){
        String bankName = "";
        String info = "";
        String infoName = "";
        BaseImage image = null;
        if(withdrawAccount != null) {
            image = withdrawAccount.image;
            bankName = getString(R.string.bank_account);
            infoName = withdrawAccount.accountName;
            info = withdrawAccount.account;
        }else{
            bankName = getString(R.string.bank_account);
            infoName = getString(R.string.bank_connect_phone_text);
        }

        WebImageView imageView = (WebImageView) container.findViewById(R.id.bank_item_icon);
        TextView titleView = (TextView) container.findViewById(R.id.bank_item_title);
        TextView infoView = (TextView) container.findViewById(R.id.bank_item_info);
        TextView numberView = (TextView) container.findViewById(R.id.bank_info);
        container.findViewById(R.id.bank_item_to_arrow).setVisibility(View.GONE);
        container.findViewById(R.id.alipay_to_arrow).setVisibility(View.GONE);

        // Both rows use the same checkbox id, but each lookup is scoped to its own container. This
        // checkbox is checked exactly when alipaySelected is true.
        alipayCheckBox = (CheckBox) container.findViewById(R.id.bank_item_checkbox);
        alipayCheckBox.setVisibility(View.VISIBLE);
        if(alipaySelected) {
            alipayCheckBox.setChecked(true);
        }else{
            alipayCheckBox.setChecked(false);
        }
        alipayCheckBox.setOnClickListener(new WithdrawAlipaySelectListener(this, withdrawAccount));

        if (image != null && !TextUtils.isEmpty(image.getImageUrl())) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageUrl(image.getImageUrl());
        } else {
            imageView.setVisibility(View.GONE);
        }

        titleView.setText(bankName);
        infoView.setText(infoName);
        if (TextUtils.isEmpty(info)) {
            numberView.setVisibility(View.GONE);
        } else {
            numberView.setVisibility(View.VISIBLE);
            numberView.setText(info);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful SMS-verification result closes this screen, passing RESULT_OK back to
        // the caller. Other results leave it open.
        if(requestCode == SysConstant.REQUEST_SMS_VERIFY){
            if(resultCode == Activity.RESULT_OK){
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        // Must run before anything touches the @From fields, which stay null until it does.
        Injector.inject(this);

        // titlebar
        titleBar.setBackgroundColor(getResources().getColor(R.color.black));
        titleBar.setLeftBtnListener(new WithdrawCloseListener(this));

        // views
        refreshAccountViews();

        // The button starts disabled. The watcher attached below receives this activity, so it has
        // access to the button.
        confirmButton.setEnabled(false);
        amountInput.addTextChangedListener(new AmountTextWatcher(this));

        withdrawAllButton.setOnClickListener(new WithdrawFillAccountListener(this));
        confirmButton.setOnClickListener(new WithdrawClickListener(this));
    }

    /**
     * Validation order: an amount of zero or less (an empty field counts as "0"), then more than
     * 50000, then more than the current balance, then no selected account. Each failure shows a
     * toast and stops. For example, 60000 against a balance of 100000 stops at the 50000 check.
     * Text that Double.valueOf cannot parse throws NumberFormatException, which this method does
     * not catch.
     */
    final void submitWithdraw() {
        String withdrawMoneyStr = amountInput.getText().toString();
        if (TextUtils.isEmpty(withdrawMoneyStr)) {
            withdrawMoneyStr = "0";
        }
        double withdrawMoney = Double.valueOf(withdrawMoneyStr);
        if (withdrawMoney <= 0) {
            showToast(R.string.app_withdraw_moeny_null_hint);
        } else if(withdrawMoney > 50000){
            showToast(R.string.app_withdraw_moeny_larger_hint);
        } else if (withdrawMoney > currentUser.account) {
            showToast(R.string.app_withdraw_over_account_hint);
        } else {
            if(selectedAccount == null){
                showToast(R.string.add_account_text);
                return;
            }
            // The loading indicator is shown before the asynchronous check. WithdrawCallback
            // receives the amount so it can continue with the same value.
            showLoadingProgress();
            AccountApis.checkWithdrawMoney(withdrawMoney, new WithdrawCallback(this, withdrawMoney));
        }
    }
}
