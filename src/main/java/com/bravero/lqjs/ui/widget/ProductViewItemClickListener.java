/*
 * Opens product detail for the product of a nearby row, passing its id field and tracing value.
 * With no product bound to the row, the tap does nothing.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

import com.bravero.lqjs.ui.activity.ProductDetailActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

/**
 * 点击后转到商品详情的 OnClickListener
 */
class ProductViewItemClickListener extends NoDoubleClickListener {
    final NearbyProductViewItem viewItem;

    ProductViewItemClickListener(NearbyProductViewItem viewItem) {
        this.viewItem = viewItem;
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (null != viewItem.product) {
            ProductDetailActivity.startActivity(viewItem.getContext(), viewItem.product.id, viewItem.product.tracing);
        }
    }
}
