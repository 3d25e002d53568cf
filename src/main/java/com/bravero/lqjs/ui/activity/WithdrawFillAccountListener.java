/*
 * Fills WithdrawActivity's amount field with the current user's account value, converted by
 * String.valueOf, and replaces whatever was typed.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class WithdrawFillAccountListener extends NoDoubleClickListener {
    final WithdrawActivity activity;

    WithdrawFillAccountListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        this.activity.amountInput.setText(String.valueOf(this.activity.currentUser.account));
    }
}
