/*
 * Raises the quantity of a cart item by one, up to the product's stock.
 */
package com.bravero.lqjs.ui.adapter;

import android.view.View;

import com.bravero.lqjs.net.model.ShoppingCartItem;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ShoppingCartIncreaseListener extends NoDoubleClickListener {

    final ShoppingCartGroupHolder holder;

    final ShoppingCartItem item;

    ShoppingCartIncreaseListener(ShoppingCartGroupHolder holder, ShoppingCartItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // With stockCount 5, count 4 becomes 5 and the cart is redrawn; at 5 nothing changes and
        // no redraw happens.
        if (item.count + 1 <= item.product.stockCount) {
            item.count++;
            holder.adapter.refreshView();
        }
    }

}
