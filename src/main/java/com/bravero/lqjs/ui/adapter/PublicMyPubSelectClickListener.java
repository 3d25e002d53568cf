/*
 * Hands a product to the adapter's selection callback when its row is clicked.
 */
package com.bravero.lqjs.ui.adapter;

import android.view.View;

import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class PublicMyPubSelectClickListener extends NoDoubleClickListener {

    final PublicMyPubAdapter adapter;
    final BaseProduct product;

    PublicMyPubSelectClickListener(PublicMyPubAdapter adapter, BaseProduct product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onNoDoubleClick(final View v) {
        // The product is fixed at construction; selectListener must be set before the click.
        adapter.selectListener.select(product);
    }

}
