package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

/**
 * Runs the activity's confirm action first, then dismisses the dialog.
 */
class OrderPayConfirmDialogListener implements DialogInterface.OnClickListener {
    final OrderPayActivity activity;

    OrderPayConfirmDialogListener(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.onDialogConfirmed();
        dialog.dismiss();
    }
}
