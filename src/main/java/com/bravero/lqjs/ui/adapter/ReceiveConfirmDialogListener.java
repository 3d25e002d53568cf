/*
 * Runs when the receive dialog is confirmed and asks the order adapter to mark the holder's order
 * as received.
 */
package com.bravero.lqjs.ui.adapter;

import android.content.DialogInterface;
import android.view.View;

class ReceiveConfirmDialogListener implements DialogInterface.OnClickListener {

    final OrderReceiveClickListener parent;
    final View view;

    ReceiveConfirmDialogListener(OrderReceiveClickListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        // The order is read at confirm time; the view is the one clicked when the dialog opened.
        parent.adapter.adapter.requestConfirmReceived(parent.adapter.order, view);
    }
}
