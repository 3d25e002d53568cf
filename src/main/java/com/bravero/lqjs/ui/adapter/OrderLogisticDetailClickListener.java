/*
 * Opens the logistics detail screen for the holder's current order.
 */
package com.bravero.lqjs.ui.adapter;

import android.view.View;

import com.bravero.lqjs.ui.activity.LogisticDetailActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class OrderLogisticDetailClickListener extends NoDoubleClickListener {

    final OrderViewHolder adapter;

    OrderLogisticDetailClickListener(OrderViewHolder adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The string is passed through unchanged; this call needs no Activity cast.
        LogisticDetailActivity.startActivity(adapter.adapter.context, adapter.order, "orderDetail");
    }

}
