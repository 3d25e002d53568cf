/*
 * Opens the product detail screen for the product the adapter holds.
 */
package com.bravero.lqjs.ui.adapter;

import android.view.View;

import com.bravero.lqjs.ui.activity.ProductDetailActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class RecyclerProductClickListener extends NoDoubleClickListener {

    final RecyclerViewAdapter adapter;

    RecyclerProductClickListener(RecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Reads adapter.product at click time, not at construction, so the product opened is
        // whichever the adapter holds when the click happens.
        ProductDetailActivity.startActivity(adapter.context, adapter.product.getId(), adapter.product.tracing);
    }

}
