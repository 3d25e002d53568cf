/*
 * Opens product detail for the third product (index 2) of a three-image nearby item.
 * NearbyProductAdapter binds it to that row's right image, and repeated taps are filtered.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

import com.bravero.lqjs.ui.activity.ProductDetailActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ProductTripleRightClickListener extends NoDoubleClickListener {
    final NearbyProductAdapter adapter;
    final NearbyProductDialog.Item item;

    ProductTripleRightClickListener(NearbyProductAdapter adapter, NearbyProductDialog.Item item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onNoDoubleClick(View v) {
        ProductDetailActivity.startActivity(adapter.dialog.context, item.list.get(2).getId(), item.list.get(2).tracing);
    }
}
