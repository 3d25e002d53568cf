/*
 * Opens the profile of the other party in an order.
 */
package com.bravero.lqjs.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.bravero.lqjs.net.model.Order;
import com.bravero.lqjs.ui.activity.UserProfileActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class OrderBuyerProfileClickListener extends NoDoubleClickListener {

    final OrderViewHolder adapter;

    /**
     * The order is captured when the listener is built, so the profile opened belongs to that
     * order even if the holder is later bound to another one.
     */
    final Order order;

    OrderBuyerProfileClickListener(OrderViewHolder adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // With showActions set (the buyer's list), the seller's id is opened; otherwise the buyer's id is opened.
        if (adapter.adapter.showActions) {
            // The context is cast to Activity, so it must be an Activity context.
            UserProfileActivity.startActivity((Activity) adapter.adapter.context, order.seller.id);
        } else {
            UserProfileActivity.startActivity((Activity) adapter.adapter.context, order.buyer.id);
        }
    }

}
