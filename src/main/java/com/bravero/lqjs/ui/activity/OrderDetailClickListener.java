/*
 * Opens the order detail screen for the settlement's order, building a new Order that carries only
 * the id. settlementResult must already be set, because its ordId is read on click.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.model.Order;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class OrderDetailClickListener extends NoDoubleClickListener {
    final SettlementDetailActivity activity;

    OrderDetailClickListener(SettlementDetailActivity settlementdetailactivity) {
        super();
        activity = settlementdetailactivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        Order order = new Order();
        order.id = activity.settlementResult.ordId;
        OrderDetailActivity.startActivity(activity, order, false);
    }
}
