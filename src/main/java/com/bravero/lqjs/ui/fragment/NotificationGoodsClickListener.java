/*
 * Opens the product detail screen for the goods attached to the notification at the captured
 * position, passing the product id and its tracing value.
 */
package com.bravero.lqjs.ui.fragment;

import android.view.View;

import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.lqjs.ui.activity.ProductDetailActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class NotificationGoodsClickListener extends NoDoubleClickListener {

    final NotificationAdapter adapter;
    final int position;

    NotificationGoodsClickListener(NotificationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The list is read at click time; notifications without goods ignore the tap.
        if (adapter.notifications.get(position).goods != null) {

            final BaseProduct product = adapter.notifications.get(position).goods;
            ProductDetailActivity.startActivity(adapter.context, product.id,
                    product.tracing);
        }
    }
}
