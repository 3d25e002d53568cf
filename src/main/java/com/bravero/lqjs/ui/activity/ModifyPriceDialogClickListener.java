/*
 * Dialog button handler that submits the edited prices through submitModifyPrice, whichever button
 * index it receives.
 */
package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

class ModifyPriceDialogClickListener implements DialogInterface.OnClickListener {
    final OrderModifyPriceActivity activity;

    ModifyPriceDialogClickListener(OrderModifyPriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.submitModifyPrice();
    }
}
