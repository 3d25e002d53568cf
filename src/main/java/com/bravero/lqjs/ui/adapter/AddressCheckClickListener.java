/*
 * Handles a click on an order row by reading the address text of the order the holder is bound to
 * at click time, checked with TextUtils.isEmpty.
 */
package com.bravero.lqjs.ui.adapter;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.ymsdk.net.utils.TextUtils;

class AddressCheckClickListener extends NoDoubleClickListener {

    /**
     * Named adapter, but it holds the row's OrderViewHolder, so adapter.order is that row's order.
     */
    final OrderViewHolder adapter;

    AddressCheckClickListener(OrderViewHolder adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (!TextUtils.isEmpty(adapter.order.address.getAddress())) {
        }
    }

}
