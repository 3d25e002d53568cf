/*
 * Holds the TwoColumnProductView of a NearbyFilterAdapter row, along with the adapter that owns
 * it.
 */
package com.bravero.lqjs.ui.adapter;

import com.bravero.lqjs.ui.widget.TwoColumnProductView;

class TwoColumnProductViewHolder {
    final NearbyFilterAdapter adapter;

    TwoColumnProductView productView;

    TwoColumnProductViewHolder(NearbyFilterAdapter adapter) {
        this.adapter = adapter;
    }
}
