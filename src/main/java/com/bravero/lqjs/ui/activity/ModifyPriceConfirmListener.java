package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.model.ShoppingCartItem;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

/**
 * Fills in zero prices, then asks to confirm the edited prices.
 */
class ModifyPriceConfirmListener extends NoDoubleClickListener {
    final OrderModifyPriceActivity activity;

    ModifyPriceConfirmListener(OrderModifyPriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        int size = this.activity.order.shoppingCartItems.size();

        // items whose total is zero get the minimum price
        for(int i = 0; i < size; ++i) {
            ShoppingCartItem item = this.activity.order.shoppingCartItems.get(i);
            if(Double.valueOf(item.count * item.product.getPrice()).doubleValue() == 0.0D) {
                item.product.setPrice(0.01D);
            }
        }

        // Views are refreshed before submitting, so the screen shows the prices that will be sent.
        this.activity.bindProducts();
        this.activity.confirmModifyPrice();
    }
}
