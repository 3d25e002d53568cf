/*
 * Raises an item's count by one, adds one unit to the order's sum and one product price to paySum,
 * and then redraws the cart.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.model.Order;

class IncreaseCountClickListener implements View.OnClickListener {
    final OrderItemViewHolder holder;
    final Order order;

    IncreaseCountClickListener(OrderItemViewHolder holder, Order order) {
        this.holder = holder;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // Refuses a step past stock. For example, with stock 5 and count 5 the check 6 > 5 shows
        // the limit toast and leaves the count and totals unchanged.
        if(holder.cartItem.count+1 > holder.cartItem.product.stockCount){
            holder.activity.showToast("最大可选数量为"+holder.cartItem.product.stockCount);
        }else{
            holder.cartItem.count++;
            order.sum++;
            order.paySum=order.paySum+holder.cartItem.product.getPrice();
            holder.activity.showShoppingCart(holder.activity.checkoutResult);
        }
    }
}
