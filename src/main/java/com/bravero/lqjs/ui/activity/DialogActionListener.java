/*
 * Dialog button handler that runs the detail activity's checkReceiveGoods. It ignores which button
 * was pressed, so it acts the same on any button it is attached to.
 */
package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

class DialogActionListener implements DialogInterface.OnClickListener {

    final RefundDetailActivity activity;

    public void onClick(final DialogInterface alertDialog, final int which) {
        this.activity.checkReceiveGoods();
    }

    DialogActionListener(final RefundDetailActivity refundDetailActivity) {
        super();
        this.activity = refundDetailActivity;
    }
}
