/*
 * Opens the profile of the bound product's seller, and does nothing when the product has no
 * seller. The product itself is dereferenced unchecked, so it must be non-null.
 */
package com.bravero.lqjs.ui.adapter;

import android.view.View;

import com.bravero.lqjs.net.model.Product;
import com.bravero.lqjs.ui.activity.UserProfileActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class NearbySellerClickListener extends NoDoubleClickListener {
    final NearbyCityAdapter adapter;
    final Product product;

    NearbySellerClickListener(NearbyCityAdapter adapter, Product product) {
        this.adapter = adapter;
        this.product = product;
    }


    @Override
    public void onNoDoubleClick(View v) {
        if (product.seller != null) {
            UserProfileActivity.startActivity(adapter.context, product.seller.id);
        }
    }
}
