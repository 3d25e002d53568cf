/*
 * Opens ProductDetailActivity for the Product captured at construction, passing its id and
 * tracing, so each listener instance serves exactly one product.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.model.Product;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class SurePermuteProductClickListener extends NoDoubleClickListener {

    final SurePermuteActivity activity;
    final Product product;

    SurePermuteProductClickListener(SurePermuteActivity activity, Product product) {
        this.activity = activity;
        this.product = product;
    }

    @Override
    public void onNoDoubleClick(View view) {
        ProductDetailActivity.startActivity(activity, product.id, product.tracing);
    }
}
