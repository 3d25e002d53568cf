/*
 * Starts a withdrawal by calling WithdrawActivity.submitWithdraw on a click, and the base class
 * filters quick repeat taps.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class WithdrawClickListener extends NoDoubleClickListener {
    final WithdrawActivity activity;

    WithdrawClickListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        this.activity.submitWithdraw();
    }
}
