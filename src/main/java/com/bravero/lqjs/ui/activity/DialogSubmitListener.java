/*
 * Dialog button handler that calls acceptRefund on the refund detail activity; the index of the
 * pressed button is not checked.
 */
package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

class DialogSubmitListener implements DialogInterface.OnClickListener {

    final RefundDetailActivity activity;

    public void onClick(final DialogInterface alertDialog, final int which) {
        this.activity.acceptRefund();
    }

    DialogSubmitListener(final RefundDetailActivity refundDetailActivity) {
        super();
        this.activity = refundDetailActivity;
    }
}
