/*
 * Cancel-button handler for the agree-refund dialog. It dismisses the dialog that
 * AgreeRefundClickListener saved in the activity's loadingDialog field.
 */
package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

    final AgreeRefundClickListener owner;

    public void onClick(final DialogInterface alertDialog, final int which) {
        this.owner.activity.loadingDialog.dismiss();
    }

    DialogCancelListener(final AgreeRefundClickListener owner) {
        super();
        this.owner = owner;
    }
}
