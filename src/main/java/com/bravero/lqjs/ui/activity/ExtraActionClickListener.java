/*
 * Click handler on the refund detail screen that calls openLogistic, with NoDoubleClickListener
 * filtering repeated taps.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ExtraActionClickListener extends NoDoubleClickListener {

    final RefundDetailActivity activity;

    public void onNoDoubleClick(final View view) {
        this.activity.openLogistic();
    }

    ExtraActionClickListener(final RefundDetailActivity refundDetailActivity) {
        super();
        this.activity = refundDetailActivity;
    }
}
