/*
 * Opens the screen for rating the seller of the holder's current order.
 */
package com.bravero.lqjs.ui.adapter;

import android.view.View;

import com.bravero.lqjs.ui.activity.RateSellerActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class RateSellerClickListener extends NoDoubleClickListener {

    final OrderViewHolder adapter;

    RateSellerClickListener(OrderViewHolder adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // No Activity cast is needed here, unlike the listeners that start screens for a result.
        RateSellerActivity.startActivity(adapter.adapter.context, adapter.order);
    }

}
