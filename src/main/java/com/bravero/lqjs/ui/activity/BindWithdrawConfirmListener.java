/*
 * Calls the binding activity's submit when the confirm control is clicked, leaving all validation
 * to that method.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class BindWithdrawConfirmListener extends NoDoubleClickListener {

    final BindWithdrawAccountActivity activity;

    BindWithdrawConfirmListener(BindWithdrawAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.submit();
    }
}
