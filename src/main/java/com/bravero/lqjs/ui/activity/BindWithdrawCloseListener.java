/*
 * Closes the withdraw-account binding screen by finishing its activity when the close control is
 * clicked.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class BindWithdrawCloseListener extends NoDoubleClickListener {

    final BindWithdrawAccountActivity activity;

    BindWithdrawCloseListener(BindWithdrawAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.finish();
    }
}
