package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

/**
 * Any button of the attached dialog calls applyService, because the which index is ignored.
 */
class RefundDetailSecondDialogListener implements DialogInterface.OnClickListener{
    private final RefundDetailActivity activity;
    RefundDetailSecondDialogListener(RefundDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.applyService();
    }
}
