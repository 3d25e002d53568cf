/*
 * Applies the group checkbox state to the group's items that are on sale.
 */
package com.bravero.lqjs.ui.adapter;

import android.view.View;

import com.bravero.lqjs.net.model.ShoppingCartGroup;
import com.bravero.lqjs.net.model.ShoppingCartItem;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ShoppingCartGroupCheckListener extends NoDoubleClickListener {

    final ShoppingCartGroupHolder holder;

    final ShoppingCartGroup group;

    ShoppingCartGroupCheckListener(ShoppingCartGroupHolder holder, ShoppingCartGroup group) {
        this.holder = holder;
        this.group = group;

    }

    @Override
    public void onNoDoubleClick(View v) {
        // The checkbox has already toggled when the click arrives, so its new state is the one
        // applied.
        boolean isChecked = holder.checkBox.isChecked();
        for (ShoppingCartItem item : group.shoppingCartItems) {
            // Items not on sale keep their selection; they get no row in bindGroup, so they are
            // never shown.
            if (holder.adapter.isOnSale(item)) {
                item.isSelected = isChecked;
            }
        }
        // Redraws the cart so totals and the group checkbox reflect the new selection.
        holder.adapter.refreshView();
    }

}
