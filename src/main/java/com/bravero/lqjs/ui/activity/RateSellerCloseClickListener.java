/*
 * Closes the seller rating screen by calling finish on it from the onNoDoubleClick override of
 * NoDoubleClickListener.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class RateSellerCloseClickListener extends NoDoubleClickListener {
    final RateSellerActivity activity;

    RateSellerCloseClickListener(RateSellerActivity rateSellerActivity) {
        activity = rateSellerActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        activity.finish();
    }
}
