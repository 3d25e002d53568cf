/*
 * Opens the cancel dialog of the refund detail screen via showCancelDialog when its action control
 * fires onNoDoubleClick.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class RefundDetailActionClickListener extends NoDoubleClickListener {
    private final RefundDetailActivity activity;
    RefundDetailActionClickListener(RefundDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onNoDoubleClick(View v) {
        activity.showCancelDialog();
    }
}
