/*
 * Opens product detail for the row's cart item with its product id and tracing. The item is read
 * at tap time, so the listener follows the holder's latest bind.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ProductImageClickListener extends NoDoubleClickListener {
    final OrderItemViewHolder holder;

    ProductImageClickListener(OrderItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onNoDoubleClick(View v) {
        ProductDetailActivity.startActivity(holder.activity,
                holder.cartItem.product.id,
                holder.cartItem.product.tracing);
    }

}
