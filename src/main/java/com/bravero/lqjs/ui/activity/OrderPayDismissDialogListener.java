/*
 * Dialog button that only dismisses the dialog, so the pay screen stays open, unlike
 * OrderPayConfirmDialogListener, which also finishes it.
 */
package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

class OrderPayDismissDialogListener implements DialogInterface.OnClickListener {
    final OrderPayActivity activity;

    OrderPayDismissDialogListener(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
