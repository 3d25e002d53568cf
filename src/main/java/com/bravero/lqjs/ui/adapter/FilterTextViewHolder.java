/*
 * Holds the one TextView of a NearbyFilterAdapter row and a reference to that adapter.
 */
package com.bravero.lqjs.ui.adapter;

import android.widget.TextView;

class FilterTextViewHolder {
    final NearbyFilterAdapter adapter;

    FilterTextViewHolder(NearbyFilterAdapter adapter) {
        this.adapter = adapter;
    }

    TextView textView;
}
