/*
 * Lowers the quantity of a cart item by one, never below 1.
 */
package com.bravero.lqjs.ui.adapter;

import android.view.View;

import com.bravero.lqjs.net.model.ShoppingCartItem;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ShoppingCartDecreaseListener extends NoDoubleClickListener {

    final ShoppingCartGroupHolder holder;

    final ShoppingCartItem item;

    ShoppingCartDecreaseListener(ShoppingCartGroupHolder holder, ShoppingCartItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // With count 2 the count becomes 1 and the cart is redrawn; with count 1 nothing changes
        // and no redraw happens.
        if (item.count > 1) {
            item.count--;
            holder.adapter.refreshView();
        }
    }

}
