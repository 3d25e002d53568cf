/*
 * Runs only from the yes button of the cancel dialog and asks the order adapter to accept
 * cancelling the order.
 */
package com.bravero.lqjs.ui.adapter;

import android.content.DialogInterface;

class OrderCancelConfirmListener implements DialogInterface.OnClickListener {

    final OrderCancelClickListener parent;

    OrderCancelConfirmListener(OrderCancelClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        // Reads the holder's order at click time, when the dialog is confirmed.
        parent.adapter.adapter.requestAcceptCancel(parent.adapter.order);
    }
}
