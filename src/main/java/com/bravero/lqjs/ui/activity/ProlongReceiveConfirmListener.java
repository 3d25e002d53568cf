/*
 * On the ok button of the prolong dialog, asks OrderDetailActivity to prolong its current order,
 * passing along the view that opened the dialog.
 */
package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;
import android.view.View;

class ProlongReceiveConfirmListener implements DialogInterface.OnClickListener {
    final ProlongReceiveClickListener parent;
    final View view;

    ProlongReceiveConfirmListener(ProlongReceiveClickListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.prolongOrder(parent.activity.order, view);
    }
}
