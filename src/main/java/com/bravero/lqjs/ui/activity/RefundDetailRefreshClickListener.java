package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

/**
 * Taps start editRefundInstant on the refund detail screen.
 */
class RefundDetailRefreshClickListener extends NoDoubleClickListener {
    private final RefundDetailActivity activity;
    RefundDetailRefreshClickListener(RefundDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onNoDoubleClick(View v) {
        activity.editRefundInstant();
    }
}
