/*
 * Click handler that finishes UnboundVerifyActivity; the tap comes in through
 * NoDoubleClickListener's onNoDoubleClick, and no unbind request is sent.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

/**
 * Closes the verification screen without unbinding.
 */
class UnboundVerifyCancelListener extends NoDoubleClickListener {
    final UnboundVerifyActivity activity;

    UnboundVerifyCancelListener(UnboundVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.finish();
    }
}
