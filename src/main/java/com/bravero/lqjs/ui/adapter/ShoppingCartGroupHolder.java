/*
 * Binds one seller's group in the shopping cart: injectViews fills the annotated view fields from
 * a row view, then bindGroup sets the group checkbox and seller name and builds one item row for
 * each item the adapter reports as on sale. Each row gets listeners that change the shared item
 * objects and then ask the adapter to redraw, so a selection or count change shows up through a
 * rebind. The holder keeps no item state; it rebuilds its rows on every bind.
 */
package com.bravero.lqjs.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.ShoppingCartGroup;
import com.bravero.lqjs.net.model.ShoppingCartItem;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;
import com.bravero.ymsdk.widget.image.WebImageView;

class ShoppingCartGroupHolder {

    final ShoppingCartAdapter adapter;

    @From(R.id.group_check_box)
    CheckBox checkBox;

    @From(R.id.seller_name)
    TextView sellerNameView;

    @From(R.id.item_container)
    LinearLayout itemContainer;

    ShoppingCartGroupHolder(ShoppingCartAdapter adapter) {
        this.adapter = adapter;
    }

    void injectViews(View convertView) {
        Injector.inject(this, convertView);
    }

    @SuppressLint("InflateParams")
    void bindGroup(final ShoppingCartGroup group) {
        // The group's selection is recomputed from its items on every bind instead of being
        // trusted from the last click.
        group.isSelected = adapter.isShoppingCartGroupSelected(group);
        checkBox.setChecked(group.isSelected);
        checkBox.setOnClickListener(new ShoppingCartGroupCheckListener(this, group));

        sellerNameView.setText(group.seller.nickname);
        sellerNameView.setOnClickListener(new ShoppingCartSellerClickListener(this, group));

        // The holder is reused across binds, so old item rows are cleared first; without this rows
        // would pile up.
        itemContainer.removeAllViews();
        for (int i = 0, count = group.shoppingCartItems.size(); i < count; i++) {
            ShoppingCartItem item = group.shoppingCartItems.get(i);
            // Only items the adapter reports as on sale get a row, matching the group checkbox,
            // which also skips the others.
            if (adapter.isOnSale(item)) {
                // Inflated with a null root, so the layout_ attributes of the row's root are not
                // applied; the lint warning about this is suppressed.
                View itemView =
                        LayoutInflater.from(adapter.activity).inflate(R.layout.shopping_cart_item, null);
                itemContainer.addView(itemView);

                CheckBox itemCheckBox = (CheckBox) itemView.findViewById(R.id.check_box);
                WebImageView productImage = (WebImageView) itemView.findViewById(R.id.product_image);
                TextView nameView = (TextView) itemView.findViewById(R.id.name);
                TextView priceView = (TextView) itemView.findViewById(R.id.price);
                TextView countView = (TextView) itemView.findViewById(R.id.tv_count);
                View layoutEdit = itemView.findViewById(R.id.layout_edit);
                View increaseBtn = itemView.findViewById(R.id.increase_btn);
                View decreaseBtn = itemView.findViewById(R.id.decrease_btn);
                TextView countEditView = (TextView) itemView.findViewById(R.id.count_edit);

                itemCheckBox.setOnClickListener(new ShoppingCartItemCheckListener(this, item));

                // The plain count text is always hidden; the count shows in countEditView instead.
                countView.setVisibility(View.GONE);
                // Edit mode shows the quantity controls and cuts names to 1 line; otherwise names
                // may take 2 lines.
                layoutEdit.setVisibility(adapter.editMode ? View.VISIBLE : View.GONE);
                nameView.setMaxLines(adapter.editMode ? 1 : 2);

                itemCheckBox.setChecked(item.isSelected);
                // A product without a main image gets a null URL, so the default product drawable
                // is shown.
                productImage.setImageUrl(item.product.getMainImage() == null ? null : item.product.getMainImage()
                        .getImageUrl(), R.drawable.default_product);
                nameView.setText(item.product.name);
                priceView.setText(String.valueOf(item.product.getFormatPrice()));
                // For a count of 3 this sets " × 3".
                countView.setText(" × " + item.count);
                countEditView.setText(String.valueOf(item.count));

                // New listeners are created on each bind and hold this item, so they act on the
                // item shown in that row.
                productImage.setOnClickListener(new ShoppingCartItemImageListener(this, item));
                increaseBtn.setOnClickListener(new ShoppingCartIncreaseListener(this, item));
                decreaseBtn.setOnClickListener(new ShoppingCartDecreaseListener(this, item));
            }
        }
    }
}
