/*
 * Lowers an item's count by one, takes one unit off the order's sum and one product price off
 * paySum, and then redraws the cart.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.model.Order;

class DecreaseCountClickListener implements View.OnClickListener {
    final OrderItemViewHolder holder;
    final Order order;

    DecreaseCountClickListener(OrderItemViewHolder holder, Order order) {
        this.holder = holder;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // At a count of 1 the tap does nothing, so the item and the totals stay as they are.
        if (holder.cartItem.count != 1) {
            holder.cartItem.count--;
            order.sum--;
            order.paySum = order.paySum - holder.cartItem.product.getPrice();
            holder.activity.showShoppingCart(holder.activity.checkoutResult);
        }
    }
}
