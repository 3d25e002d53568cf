/*
 * Expands an order row by setting a flag on the order and rebinding the list.
 */
package com.bravero.lqjs.ui.adapter;

import android.view.View;

import com.bravero.lqjs.net.model.Order;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class OrderShowMoreClickListener extends NoDoubleClickListener {

    final OrderViewHolder adapter;

    final Order order;

    OrderShowMoreClickListener(OrderViewHolder adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The flag stays on the order object, so the row stays expanded across later rebinds.
        order.orderListNeedShowMore = true;
        // Rebinds every row, not only this one.
        adapter.adapter.notifyDataSetChanged();
    }

}
