package com.bravero.lqjs.ui.adapter;

import com.bravero.lqjs.ui.widget.TwoColumnProductView;

/**
 * View holder of NearbyFilterAdapter's product rows (two products side by side).
 */
class ProductViewHolder {
    final NearbyFilterAdapter adapter;
    TwoColumnProductView productView;

    ProductViewHolder(NearbyFilterAdapter adapter) {
        this.adapter = adapter;
    }
}
