/*
 * Opens the refund type dialog, building a fresh centered RefundApplyDialog whenever none is
 * showing and wiring RefundTypeItemClickListener to it.
 */
package com.bravero.lqjs.ui.activity;

import android.view.Gravity;
import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.lqjs.ui.widget.RefundApplyDialog;

class RefundTypeClickListener extends NoDoubleClickListener {
    final RefundApplyActivity activity;
    RefundTypeClickListener(RefundApplyActivity activity){
        this.activity = activity;
    }
    @Override
    public void onNoDoubleClick(View v) {
        // The showing check stops a second tap from stacking another dialog over an open one.
        if (activity.applyDialog == null || !activity.applyDialog.isShowing()){
            activity.applyDialog = new RefundApplyDialog(activity).setGravity(Gravity.CENTER).builder();
            activity.applyDialog.setOnItemClickListener(new RefundTypeItemClickListener(this));
            activity.applyDialog.show();
        }
    }
}
