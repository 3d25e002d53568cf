/*
 * Keeps an order's totals in step with a typed item count. Each text change parses the count field
 * and clamps it to between 1 and the product's stock. It then replaces the item's old subtotal in
 * paySum with the new one and redraws the cart from checkoutResult.
 */
package com.bravero.lqjs.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.bravero.lqjs.net.model.Order;

class CountTextWatcher implements TextWatcher{
    final OrderItemViewHolder holder;
    final Order order;
    int value;
    CountTextWatcher(OrderItemViewHolder holder ,final Order order){
        this.holder = holder;
        this.order = order;
        this.value =0;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(!TextUtils.isEmpty(holder.countInput.getText())){
            value = Integer.parseInt(holder.countInput.getText().toString());
            // Clamping goes through setText, which runs this watcher again on the clamped text;
            // for example, with stock 5 a typed 8 becomes 5 and the totals are computed for 5.
            if(value > holder.cartItem.product.stockCount) {
                holder.countInput.setText(""+holder.cartItem.product.stockCount);
                holder.activity.showToast("最大可选数量为"+holder.cartItem.product.stockCount);
            }else if(value < 1){
                holder.countInput.setText("1");
            }
            // The old subtotal comes out before the new count is stored. For example, with paySum
            // 50, price 10 and the count going from 2 to 3, paySum becomes 50 - 20 + 30 = 60.
            order.paySum = order.paySum-(holder.cartItem.count *holder.cartItem.product.getPrice());
            holder.cartItem.count = Integer.parseInt(holder.countInput.getText().toString());
            // Sets order.sum to this item's count alone, as a double, rather than adding to it.
            order.sum = Integer.parseInt(holder.countInput.getText().toString())+0.00;
            order.paySum = order.paySum + (Integer.parseInt(holder.countInput.getText().toString()) * holder.cartItem.product.getPrice());
            holder.activity.showShoppingCart(holder.activity.checkoutResult);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
