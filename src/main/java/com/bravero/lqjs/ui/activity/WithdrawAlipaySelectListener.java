/*
 * Selects the Alipay withdrawal account bound at construction. It ticks the Alipay checkbox,
 * unticks the bank one, and records the choice on WithdrawActivity.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.model.WithdrawAccount;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class WithdrawAlipaySelectListener extends NoDoubleClickListener {
    final WithdrawActivity activity;
    final WithdrawAccount account;

    WithdrawAlipaySelectListener(WithdrawActivity activity, WithdrawAccount withdrawAccount) {
        this.activity = activity;
        this.account = withdrawAccount;
    }

    @Override
    public void onNoDoubleClick(View v) {
        this.activity.alipaySelected = true;
        this.activity.bankCheckBox.setChecked(false);
        this.activity.alipayCheckBox.setChecked(true);
        // alipaySelected and selectedAccount are set together so the flag and the account describe
        // the same option.
        this.activity.selectedAccount = this.account;
    }
}
