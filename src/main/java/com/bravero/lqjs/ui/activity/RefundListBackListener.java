/*
 * Back handler for the refund list screen that finishes the activity, with NoDoubleClickListener
 * filtering repeated taps.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class RefundListBackListener extends NoDoubleClickListener {

    final RefundListActivity activity;

    public void onNoDoubleClick(final View view) {
        this.activity.finish();
    }

    RefundListBackListener(final RefundListActivity refundListActivity) {
        super();
        this.activity = refundListActivity;
    }
}
