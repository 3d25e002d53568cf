/*
 * Closes the seller reply screen by calling finish on it from the onNoDoubleClick override of
 * NoDoubleClickListener.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class RateSellerReplyCloseClickListener extends NoDoubleClickListener {
    final RateSellerReplyActivity activity;

    RateSellerReplyCloseClickListener(RateSellerReplyActivity rateSellerReplyActivity) {
        activity = rateSellerReplyActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        activity.finish();
    }
}
