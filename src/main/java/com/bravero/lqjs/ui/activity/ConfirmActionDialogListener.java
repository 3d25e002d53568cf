/*
 * Runs when the receipt confirmation dialog's ok button is pressed, asking OrderDetailActivity to
 * confirm receipt of its current order with the view that was originally tapped.
 */
package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;
import android.view.View;

class ConfirmActionDialogListener implements DialogInterface.OnClickListener {
    final ConfirmActionClickListener parent;
    final View view;

    ConfirmActionDialogListener(ConfirmActionClickListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.confirmReceivedGoods(parent.activity.order, view);
    }
}
