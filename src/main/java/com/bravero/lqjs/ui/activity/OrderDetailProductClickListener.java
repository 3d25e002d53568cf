/*
 * Opens the product detail screen for one product of an order, using the product and sku ids
 * captured when this listener was constructed.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class OrderDetailProductClickListener extends NoDoubleClickListener {
    final OrderDetailActivity activity;
    final String productId;
    final String skuId;

    OrderDetailProductClickListener(OrderDetailActivity activity, String productId, String skuId) {
        this.activity = activity;
        this.productId = productId;
        this.skuId = skuId;
    }

    @Override
    public void onNoDoubleClick(View v) {
        ProductDetailActivity.startActivity(activity, productId, skuId);
    }
}
