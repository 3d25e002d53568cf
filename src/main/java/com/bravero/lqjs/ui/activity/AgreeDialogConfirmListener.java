/*
 * Confirm-button handler for the agree-refund dialog. It reaches the detail activity through the
 * AgreeRefundClickListener that created it and runs checkReceiveGoods.
 */
package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

class AgreeDialogConfirmListener implements DialogInterface.OnClickListener {

    final AgreeRefundClickListener owner;

    public void onClick(final DialogInterface alertDialog, final int which) {
        this.owner.activity.checkReceiveGoods();
    }

    AgreeDialogConfirmListener(final AgreeRefundClickListener owner) {
        super();
        this.owner = owner;
    }
}
