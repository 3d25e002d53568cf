/*
 * Binds one shopping cart row of the order confirmation screen. The constructor looks up the row's
 * views once. bind then fills them from the item and attaches click, count and text listeners that
 * share this holder and the order. Those listeners read cartItem from the holder when they fire,
 * so they act on the item from the latest bind.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.Order;
import com.bravero.lqjs.net.model.ShoppingCartItem;
import com.bravero.lqjs.utility.CTOCUtils;
import com.bravero.ymsdk.widget.image.WebImageView;

class OrderItemViewHolder {
    final OrderConfirmActivity activity;

    public OrderItemViewHolder(OrderConfirmActivity activity, View container) {
        this.activity = activity;
        productImage=(WebImageView) container.findViewById(R.id.product_image2);
        productName=(TextView) container.findViewById(R.id.product_name);
        // The divider is kept on the activity rather than the holder, so each new holder replaces
        // activity.divider with its own row's divider.
        activity.divider= container.findViewById(R.id.products_to_buy_devier2);
        priceView=(TextView)container.findViewById(R.id.price);
        countView=(TextView)container.findViewById(R.id.count);
        countInput=(EditText)container.findViewById(R.id.count_input);
        decreaseButton=(ImageView)container.findViewById(R.id.decrement_count);
        increaseButton=(ImageView)container.findViewById(R.id.increment_count);
    }

    /**
     * Set by bind and read at event time by every listener that bind attaches.
     */
    ShoppingCartItem cartItem;
    public WebImageView productImage;
    public TextView productName;
    public TextView priceView;
    public TextView countView;
    public EditText countInput;
    private ImageView decreaseButton;
    private ImageView increaseButton;

    public void bind(ShoppingCartItem item, Order order) {
        this.cartItem = item;
        productImage.setImageUrl(cartItem.product.mainImage.getImageUrl());
        productName.setText(cartItem.product.name);
        productImage.setOnClickListener(new ProductImageClickListener(this));
        productName.setOnClickListener(new ProductNameClickListener(this));
        priceView.setText(CTOCUtils.formatPrice(cartItem.product.getPrice()));
        countView.setText("" + cartItem.count);
        countInput.setText("" + cartItem.count);
        // The watcher is added after setText, so filling the field during this bind does not run
        // it.
        countInput.addTextChangedListener(new CountTextWatcher(this,order));
        decreaseButton.setOnClickListener(new DecreaseCountClickListener(this, order));
        increaseButton.setOnClickListener(new IncreaseCountClickListener(this, order));
        // Both branches make the divider visible; the orderType check that follows sets its final
        // state.
        if(order.isNumberEdit){
            activity.divider.setVisibility(View.VISIBLE);
        }else{
            activity.divider.setVisibility(View.VISIBLE);
        }
        // Order type "4" hides the divider and any other type shows it; orderType must be non-null
        // for equals to be called.
        if(activity.orderType.equals("4")){
            activity.divider.setVisibility(View.GONE);
        }else{
            activity.divider.setVisibility(View.VISIBLE);
        }
    }
}
