/*
 * Opens the detail screen for the product bound to this listener, passing its id and tracing value
 * with the adapter's context. The product is dereferenced without a check, so it must be non-null.
 */
package com.bravero.lqjs.ui.adapter;

import android.view.View;

import com.bravero.lqjs.net.model.Product;
import com.bravero.lqjs.ui.activity.ProductDetailActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class NearbyProductClickListener extends NoDoubleClickListener {
    final NearbyCityAdapter adapter;
    final Product product;

    NearbyProductClickListener(NearbyCityAdapter adapter, Product product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onNoDoubleClick(View v) {
        ProductDetailActivity.startActivity(adapter.context, product.getId(), product.tracing);
    }
}
