/*
 * Holds the name, detail and count text views of one nearby-area row, plus its adapter.
 */
package com.bravero.lqjs.ui.adapter;

import android.widget.TextView;

class NearbyAreaViewHolder {
    final NearbyAreaAdapter adapter;
    TextView nameView;
    TextView detailView;
    TextView countView;

    NearbyAreaViewHolder(NearbyAreaAdapter adapter) {
        this.adapter = adapter;
    }
}
