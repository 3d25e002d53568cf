package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

/**
 * Confirms leaving the unpaid order: closes the pay screen, then dismisses the dialog.
 */
class OrderPayConfirmDialogListener implements DialogInterface.OnClickListener {
    final OrderPayActivity activity;

    OrderPayConfirmDialogListener(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
        dialog.dismiss();
    }
}
