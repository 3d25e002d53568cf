/*
 * Despite its name, this click handler calls the binding activity's openBankList rather than
 * submit.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class BindWithdrawSubmitListener extends NoDoubleClickListener {

    final BindWithdrawAccountActivity activity;

    BindWithdrawSubmitListener(BindWithdrawAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.openBankList();
    }
}
