package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

/**
 * Any button of the attached dialog cancels the refund request, because the which index is
 * ignored.
 */
class RefundDetailFirstDialogListener implements DialogInterface.OnClickListener {
    private final RefundDetailActivity activity;
    RefundDetailFirstDialogListener(RefundDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.cancelRefundRequest();
    }
}
