/*
 * Opens product detail for the goods of a one-column product view, passing the goods id and its
 * tracing value. Repeated taps are filtered by the base listener.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

import com.bravero.lqjs.ui.activity.ProductDetailActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class GoodsClickListener extends NoDoubleClickListener {
    final OneColumnProductView view;

    GoodsClickListener(OneColumnProductView view) {
        this.view = view;
    }

    @Override
    public void onNoDoubleClick(View v) {
        ProductDetailActivity.startActivity(view.getContext(), view.goodsToUser.goods.getId(), view.goodsToUser.goods.tracing);
    }
}
