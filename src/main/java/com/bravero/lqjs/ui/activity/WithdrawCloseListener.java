/*
 * Closes WithdrawActivity when its close view is clicked, and the NoDoubleClickListener base
 * filters rapid repeat taps.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class WithdrawCloseListener extends NoDoubleClickListener {
    final WithdrawActivity activity;

    WithdrawCloseListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        this.activity.finish();
    }
}
