/*
 * Opens the agree dialog of the refund detail screen via showAgreeDialog when its button fires
 * onNoDoubleClick.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class RefundDetailButtonClickListener extends NoDoubleClickListener {
    private final RefundDetailActivity activity;
    RefundDetailButtonClickListener(RefundDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onNoDoubleClick(View v) {
        activity.showAgreeDialog();
    }
}
