/*
 * Click handler on the refund detail screen that asks the activity to show its receive-goods
 * dialog, with NoDoubleClickListener filtering repeated taps.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ActionClickListener extends NoDoubleClickListener {

    final RefundDetailActivity activity;

    public void onNoDoubleClick(final View view) {
        this.activity.showReceiveGoodsDialog();
    }

    ActionClickListener(final RefundDetailActivity refundDetailActivity) {
        super();
        this.activity = refundDetailActivity;
    }
}
