/*
 * Copies an item checkbox's state into the item's selection and redraws the cart.
 */
package com.bravero.lqjs.ui.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.bravero.lqjs.net.model.ShoppingCartItem;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ShoppingCartItemCheckListener extends NoDoubleClickListener {

    final ShoppingCartGroupHolder holder;

    final ShoppingCartItem item;

    ShoppingCartItemCheckListener(ShoppingCartGroupHolder holder, ShoppingCartItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The cast assumes this listener is attached only to a CheckBox, as bindGroup does.
        CheckBox productCheckBox = (CheckBox) v;
        // The checkbox has already toggled, so its current state is the new selection.
        item.isSelected = productCheckBox.isChecked();
        holder.adapter.refreshView();
    }

}
