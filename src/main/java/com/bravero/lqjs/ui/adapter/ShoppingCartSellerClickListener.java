/*
 * Opens the seller's profile when the seller name of a cart group is tapped.
 */
package com.bravero.lqjs.ui.adapter;

import android.view.View;

import com.bravero.lqjs.net.model.ShoppingCartGroup;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ShoppingCartSellerClickListener extends NoDoubleClickListener {

    final ShoppingCartGroupHolder holder;

    final ShoppingCartGroup group;

    ShoppingCartSellerClickListener(ShoppingCartGroupHolder holder, ShoppingCartGroup group) {
        this.holder = holder;
        this.group = group;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The group is fixed at construction; getId is read at click time.
        holder.adapter.startUserProfile(group.seller.getId());
    }

}
