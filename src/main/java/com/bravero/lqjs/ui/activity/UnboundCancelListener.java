/*
 * Click handler that finishes UnboundActivity; the tap comes in through NoDoubleClickListener's
 * onNoDoubleClick, with no request sent.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

/**
 * Closes the account detail screen without unbinding.
 */
class UnboundCancelListener extends NoDoubleClickListener {
    final UnboundActivity activity;

    UnboundCancelListener(UnboundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.finish();
    }
}
