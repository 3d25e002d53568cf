/*
 * Collects an Alipay account or a bank card for withdrawals, checks the input and sends it to the
 * server before the phone step. onCreate reads the mode, any existing account and a bound holder
 * name from the intent, injects the views and calls refreshView, which shows one of the two input
 * layouts and wires the watchers and button listeners. Every text change re-runs updateNextButton.
 * A bank is picked through BankListActivity and comes back in onActivityResult. submit builds the
 * WithdrawAccount and picks the API by whether the logged-in user has a mobile number, and a
 * successful SMS-verification result is passed back to this activity's caller.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.liequnet.api.AccountApis;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.model.User;
import com.bravero.lqjs.net.model.WithdrawAccount;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.lqjs.utility.RegUtils;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;

/**
 * Binds an Alipay or a bank account.
 *
 */
public class BindWithdrawAccountActivity extends BaseActivity {

    @From(R.id.titlebar)
    private YmTitleBar titleBar;

	@From(R.id.line1)
	private LinearLayout bankLayout;
	@From(R.id.line2)
	private LinearLayout aliLayout;
	@From(R.id.lable)
	private TextView stepLabel;
	@From(R.id.alipay_name)
	private TextView boundNameText;
	@From(R.id.alipay_account)
	private TextView boundAccountText;
	@From(R.id.btn_next_step)
	private Button nextButton;

	/**
	 * Read once when the activity is constructed; a null user or an empty mobile selects the
	 * bind-phone path in both onCreate and submit.
	 */
	User currentUser = LoginUserManager.getInstance().getCurrentUser();
    /**
     * Comes from the "ali" extra with a default of false, so a missing extra opens the bank form.
     */
    private boolean isAli; // whether this is an alipay page
    /**
     * May arrive through the intent; submit creates a new one only when this is null, so a
     * passed-in account keeps its own type.
     */
    WithdrawAccount withdrawAccount; // binding/modifying an account
    /**
     * When non-empty, refreshView hides both name inputs and submit uses this value as the account
     * name.
     */
    private String cardHolderName; // card holder name is already bound
    /**
     * Set from BankListActivity's result and sent back to it as the current choice; submit copies
     * its id into withdrawAccount.bankName.
     */
    private WithdrawAccount selectedBank; // the bank the user has selected

	@From(R.id.alipay_account_input)
	private EditText aliAccountInput;
	@From(R.id.alipay_name_input)
	private EditText aliNameInput;

	@From(R.id.bank_card_number_input)
	private EditText cardNumberInput;
	@From(R.id.bank_account_name_input)
	private EditText accountNameInput;
	@From(R.id.account_name_text)
	private TextView accountNameText;
	@From(R.id.card_holder_text)
	private TextView cardHolderText;
	@From(R.id.bank_row)
	private View bankRow;
	@From(R.id.bank_placeholder)
	private TextView bankPlaceholder;
	@From(R.id.bank_name)
	private TextView bankNameText;

    /**
     * Shows the bank or Alipay layout by isAli, and within it either an editable name field or the
     * fixed holder name. It needs the injected views and the intent fields, so it runs at the end
     * of onCreate. Each call adds another set of text watchers, and onCreate is its only caller.
     */
    private void refreshView() {
        if (isAli) {
            bankLayout.setVisibility(View.GONE);
            aliLayout.setVisibility(View.VISIBLE);
            stepLabel.setText(R.string.ali_id_confirm_card_hint);

            if (TextUtils.isEmpty(cardHolderName)) {
                aliNameInput.setVisibility(View.VISIBLE);
                boundNameText.setVisibility(View.GONE);
                boundAccountText.setVisibility(View.GONE);
            } else {
                aliNameInput.setVisibility(View.GONE);
                boundNameText.setVisibility(View.VISIBLE);
                boundAccountText.setVisibility(View.VISIBLE);
                boundNameText.setText(cardHolderName);
            }
        } else {
            bankLayout.setVisibility(View.VISIBLE);
            stepLabel.setText(R.string.bank_id_confirm_card_hint);
            aliLayout.setVisibility(View.GONE);
            // Numeric keyboard for the card digits.
            cardNumberInput.setInputType(InputType.TYPE_CLASS_NUMBER);

            if (TextUtils.isEmpty(cardHolderName)) {
                accountNameInput.setVisibility(View.VISIBLE);
                accountNameText.setVisibility(View.GONE);
                cardHolderText.setVisibility(View.GONE);
            } else {
                accountNameInput.setVisibility(View.GONE);
                cardHolderText.setVisibility(View.VISIBLE);
                accountNameText.setVisibility(View.VISIBLE);
                accountNameText.setText(cardHolderName);
            }

			// The bank-row listener is attached only in bank mode.
			bankRow.setOnClickListener(new BindWithdrawSubmitListener(this));
        }

		nextButton.setOnClickListener(new BindWithdrawConfirmListener(this));

        // Sets the initial enabled state before anything is typed.
        updateNextButton();

		aliAccountInput.addTextChangedListener(new AliAccountWatcher(this));
		aliNameInput.addTextChangedListener(new AliNameWatcher(this));
		cardNumberInput.addTextChangedListener(new CardNumberWatcher(this));
		accountNameInput.addTextChangedListener(new AccountNameWatcher(this));
    }

    /**
     * Builds withdrawAccount from the visible inputs, validates it and starts the server check.
     * Each failed check shows one toast and returns without a request. When a name input is
     * hidden, cardHolderName is used as the account name instead.
     */
    final void submit() {
        if (withdrawAccount == null) {
            withdrawAccount = new WithdrawAccount();
            // Type stored on a new account: 1 for Alipay, 2 for bank.
            withdrawAccount.type = isAli ? 1 : 2;
        }

        if (isAli) {
            if (aliNameInput.getVisibility() == View.VISIBLE) {
                withdrawAccount.accountName = aliNameInput.getText().toString();
            } else {
                withdrawAccount.accountName = cardHolderName;
            }
            withdrawAccount.account = aliAccountInput.getText().toString();

            if (TextUtils.isEmpty(withdrawAccount.accountName)) {
                showToast(R.string.ali_name_hint);
                return;
            } else if (TextUtils.isEmpty(withdrawAccount.account)) {
                showToast(R.string.ali_id_hint);
                return;
            }
        } else {
            withdrawAccount.bankName = selectedBank == null ? null : selectedBank.id;
            
            if (accountNameInput.getVisibility() == View.VISIBLE) {
                withdrawAccount.accountName = accountNameInput.getText().toString();
            } else {
                withdrawAccount.accountName = cardHolderName;
            }
            withdrawAccount.account = cardNumberInput.getText().toString();
            // The card number must pass RegUtils.verifyNumber before the bank, holder and
            // empty-number checks run.
            if (!RegUtils.verifyNumber(withdrawAccount.account)) {
                showToast(R.string.bank_import_invalid_card_number);
                return;
            }

            if (TextUtils.isEmpty(withdrawAccount.bankName)) {
                showToast(R.string.bank_select_bank);
                return;
            } else if (TextUtils.isEmpty(withdrawAccount.accountName)) {
                showToast(R.string.bank_card_holder_hint);
                return;
            } else if (TextUtils.isEmpty(withdrawAccount.account)) {
                showToast(R.string.bank_import_card);
                return;
            }
        }
		// Request codes differ from the stored type: type is 0 for Alipay and 1 for bank, and
		// cashAccountBind is 2 and 3.
		showLoadingProgress();
        final int type = isAli ? 0 : 1;
        final int cashAccountBind = isAli ? 2 : 3;
		final String bindMobile = currentUser == null ? null : currentUser.getMobile();

		// A user with a mobile number goes through checkCashAccount with the retry callback; every
		// other case, a null user included, goes through checkCashAccountThree. Both callbacks get
		// the same bind code and mobile.
		if (currentUser != null && !TextUtils.isEmpty(currentUser.getMobile())) {
            AccountApis.checkCashAccount(withdrawAccount.account, withdrawAccount.accountName, type, cashAccountBind, bindMobile,
					new WithdrawAccountSmsRetryCallback(this, cashAccountBind, bindMobile));
        } else {
            AccountApis.checkCashAccountThree(withdrawAccount.account, withdrawAccount.accountName, type, cashAccountBind, bindMobile,
					new WithdrawAccountSmsCallback(this, cashAccountBind, bindMobile));
        }
	}

    /**
     * Passes the current choice as the "bank" extra; the result returns to onActivityResult under
     * REQUEST_BANK.
     */
    final void openBankList() {
        Intent intent = new Intent(this, BankListActivity.class);
        intent.putExtra("bank", selectedBank);
        startActivityForResult(intent, SysConstant.REQUEST_BANK);
    }

    /**
     * Enables the button only when the visible form has every required field. Bank mode needs a
     * shown bank name and a card number, and Alipay mode needs an account; both also need the name
     * input filled when it is visible. Example: bank chosen, card typed, holder already bound, so
     * the button is enabled.
     */
    final void updateNextButton() {
        if (bankLayout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(bankNameText.getText()) || TextUtils.isEmpty(cardNumberInput.getText().toString())) {
                nextButton.setEnabled(false);
            } else {
                if (accountNameInput.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(accountNameInput.getText().toString())) {
                        nextButton.setEnabled(false);
                    } else {
                        nextButton.setEnabled(true);
                    }
                } else {
                    nextButton.setEnabled(true);
                }
            }
        } else {
            if (TextUtils.isEmpty(aliAccountInput.getText().toString())) {
                nextButton.setEnabled(false);
            } else {
                if (aliNameInput.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(aliNameInput.getText().toString())) {
                        nextButton.setEnabled(false);
                    } else {
                        nextButton.setEnabled(true);
                    }
                } else {
                    nextButton.setEnabled(true);
                }
            }
        }
    }

    /**
     * The extras use the same keys that onCreate reads, and the result comes back under
     * REQUEST_BIND_WITHDRAW_ACCOUNT.
     */
    public static void startActivityForResult(Activity context, boolean isAliPay, WithdrawAccount withdrawAccount, String cardHolderName) {
        Intent intent = new Intent(context, BindWithdrawAccountActivity.class);
        intent.putExtra("ali", isAliPay);
        intent.putExtra("account", withdrawAccount);
        intent.putExtra("cardHolder", cardHolderName);
        context.startActivityForResult(intent, SysConstant.REQUEST_BIND_WITHDRAW_ACCOUNT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Bank chosen: hides the placeholder, keeps the returned bank, shows its name (empty if
        // none) and rechecks the button.
        if (requestCode == SysConstant.REQUEST_BANK && resultCode == RESULT_OK) {
            bankPlaceholder.setVisibility(View.GONE);
            selectedBank = (WithdrawAccount) data.getSerializableExtra("bank");
            bankNameText.setText(selectedBank == null ? "" : selectedBank.bankName);
            updateNextButton();
        } else {
            // SMS verification succeeded, so RESULT_OK goes on to this activity's caller and the
            // screen closes.
            if (requestCode == SysConstant.REQUEST_SMS_VERIFY && resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_withdraw_account);
        // The extras are read before refreshView, which depends on isAli and cardHolderName.
        isAli = getIntent().getBooleanExtra("ali", false);
        withdrawAccount = (WithdrawAccount) getIntent().getSerializableExtra("account");
        cardHolderName = getIntent().getStringExtra("cardHolder");
		// Fills the @From view fields from the layout set above; every later line uses them.
		Injector.inject(this);
        titleBar.setBackgroundResource(R.color.white);
		titleBar.setLeftBtnListener(new BindWithdrawCloseListener(this));

        if (currentUser != null && !TextUtils.isEmpty(currentUser.getMobile())) {
            // The label reads "next, verify phone" when a mobile exists and "next, bind phone"
            // otherwise, the same split that submit uses.
            nextButton.setText("下一步，验证手机");
        } else {
            nextButton.setText("下一步，绑定手机");
        }

		refreshView();
        // Keeps the keyboard open and resizes the layout around it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
