/*
 * Close handler for the refund detail screen that finishes the activity, with
 * NoDoubleClickListener filtering repeated taps.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class RefundDetailFinishListener extends NoDoubleClickListener {

    final RefundDetailActivity activity;

    public void onNoDoubleClick(final View view) {
        this.activity.finish();
    }

    RefundDetailFinishListener(final RefundDetailActivity refundDetailActivity) {
        super();
        this.activity = refundDetailActivity;
    }
}
