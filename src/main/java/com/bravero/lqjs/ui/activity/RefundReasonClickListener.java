/*
 * Requests the refund reasons when tapped. RefundReasonCallback reads this listener's activity
 * field to build and show the reason dialog.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.liequnet.api.RefundApis;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class RefundReasonClickListener extends NoDoubleClickListener {
    final RefundApplyActivity activity;
    RefundReasonClickListener(RefundApplyActivity activity){
        this.activity = activity;
    }
    @Override
    public void onNoDoubleClick(View v) {
        RefundApis.applyRefundReson(new RefundReasonCallback(this));
    }
}
