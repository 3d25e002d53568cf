/*
 * From the pay-success screen, opens the order list when the payment covered several orders,
 * otherwise that single order's detail, then closes the success screen.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class OrderPaySuccessDetailListener extends NoDoubleClickListener {
    final OrderPaySuccessActivity activity;

    OrderPaySuccessDetailListener(OrderPaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        if(this.activity.payment.getOrders().size() > 1) {
            OrderListActivity.startActivity(this.activity, true);
        } else {
            // This branch needs getOrders() to hold exactly one order.
            OrderDetailActivity.startActivity(this.activity, this.activity.payment.getOrders().get(0), true);
        }

        this.activity.finish();
    }
}
