/*
 * On the ok button of the refund tips dialog, asks OrderDetailActivity to accept cancellation of
 * its current order.
 */
package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

class OrderActionConfirmListener implements DialogInterface.OnClickListener {
    final OrderActionClickListener parent;

    OrderActionConfirmListener(OrderActionClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.acceptCancelOrder(parent.activity.order);
    }
}
