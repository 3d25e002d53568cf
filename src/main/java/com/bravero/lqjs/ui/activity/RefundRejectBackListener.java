/*
 * Back handler for the refund reject screen that finishes the activity without submitting
 * anything, with NoDoubleClickListener filtering repeated taps.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class RefundRejectBackListener extends NoDoubleClickListener {

    final RefundRejectActivity activity;

    public void onNoDoubleClick(final View view) {
        this.activity.finish();
    }

    RefundRejectBackListener(final RefundRejectActivity refundRejectActivity) {
        super();
        this.activity = refundRejectActivity;
    }
}
