/*
 * Opens RateSellerActivity for the order held by OrderDetailActivity, read at tap time rather than
 * when the listener was made.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class RateSellerClickListener extends NoDoubleClickListener {
    final OrderDetailActivity activity;

    RateSellerClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        RateSellerActivity.startActivity(activity, activity.order);
    }
}
