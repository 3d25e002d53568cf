/*
 * Edits the price of one cart line live. Each text change is parsed and clamped, then written into
 * the product price and the line total, and the item is put back into the order before the total
 * is recomputed. Only onTextChanged does work.
 */
package com.bravero.lqjs.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.bravero.lqjs.net.model.ShoppingCartItem;
import com.bravero.lqjs.utility.CTOCUtils;
import com.bravero.ymsdk.net.utils.PriceUtils;
import com.bravero.ymsdk.utility.YmToastUtils;

class ModifyPriceTextWatcher implements TextWatcher {
    final EditText input;
    final ShoppingCartItem item;
    final TextView priceView;
    /**
     * This is the price shown before editing; an emptied field falls back to it.
     */
    final Double price;
    final int position;
    final OrderModifyPriceActivity activity;

    ModifyPriceTextWatcher(OrderModifyPriceActivity activity, EditText input, ShoppingCartItem item, TextView priceView, Double price, int position) {
        this.activity = activity;
        this.input = input;
        this.item = item;
        this.priceView = priceView;
        this.price = price;
        this.position = position;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        // Text starting with '.' takes the else branch, which clears the field and shows the
        // current price as a hint.
        if(TextUtils.isEmpty(text) || !s.toString().startsWith(".")) {
            if(!TextUtils.isEmpty(s) && !s.toString().startsWith(".")) {
                Double newPrice = Double.valueOf(s.toString().trim());
                // Values above 10,000,000 become 9999999.99 with a toast saying the price must be
                // under 10 million. The setText call re-enters this watcher, and the capped value
                // then passes unchanged.
                if(newPrice.doubleValue() > 1.0E7D) {
                    newPrice = Double.valueOf(9999999.99D);
                    this.input.setText("9999999.99");
                    YmToastUtils.showToast(this.activity.getApplicationContext(), "商品价格需要小于1000万");
                } else if(CTOCUtils.isDecimalTwo("" + s) && newPrice.doubleValue() == 0.0D && count != 0) {
                    newPrice = Double.valueOf(0.01D);
                    this.input.setText("0.01");
                    YmToastUtils.showToast(this.activity.getApplicationContext(), "商品价格需大于0");
                }

                // The line total is count times the unit price; for example, 3 × 2.5 formats 7.5.
                this.priceView.setText(PriceUtils.formatPrice(this.item.count * newPrice.doubleValue()));
                this.item.product.setPrice(newPrice);
            } else {
                this.priceView.setText(PriceUtils.formatPrice(this.item.count * this.price.doubleValue()));
                this.item.product.setPrice(this.price);
            }

            this.activity.order.shoppingCartItems.set(this.position, this.item);
            this.activity.updateTotal();
        } else {
            this.input.setText("");
            this.input.setHint(this.item.product.getFormatPrice());
        }

    }
}
