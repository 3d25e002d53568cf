/*
 * Opens the product detail of a cart item when its image is tapped.
 */
package com.bravero.lqjs.ui.adapter;

import android.view.View;

import com.bravero.lqjs.net.model.ShoppingCartItem;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ShoppingCartItemImageListener extends NoDoubleClickListener {

    final ShoppingCartGroupHolder holder;

    final ShoppingCartItem item;

    ShoppingCartItemImageListener(ShoppingCartGroupHolder holder, ShoppingCartItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The item is fixed at construction, so the product opened is the one shown in that row.
        holder.adapter.startProductDetail(item.product);
    }

}
