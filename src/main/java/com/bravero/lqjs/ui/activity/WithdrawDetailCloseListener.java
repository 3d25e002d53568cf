/*
 * Closes WithdrawDetailActivity when its close view is clicked, and the NoDoubleClickListener base
 * class filters repeat taps.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class WithdrawDetailCloseListener extends NoDoubleClickListener {
    final WithdrawDetailActivity activity;

    WithdrawDetailCloseListener(WithdrawDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        this.activity.finish();
    }
}
