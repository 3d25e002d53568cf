/*
 * Mirrors the Alipay selector: it marks the bank-card option as chosen on WithdrawActivity, swaps
 * the two checkboxes and stores the bank account given at construction.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.model.WithdrawAccount;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class WithdrawBankSelectListener extends NoDoubleClickListener {
    final WithdrawActivity activity;
    final WithdrawAccount account;

    WithdrawBankSelectListener(WithdrawActivity activity, WithdrawAccount withdrawAccount) {
        this.activity = activity;
        this.account = withdrawAccount;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Whichever selector was tapped last sets both the flag and selectedAccount.
        this.activity.alipaySelected = false;
        this.activity.alipayCheckBox.setChecked(false);
        this.activity.bankCheckBox.setChecked(true);
        this.activity.selectedAccount = this.account;
    }
}
