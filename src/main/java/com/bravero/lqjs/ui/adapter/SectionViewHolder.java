package com.bravero.lqjs.ui.adapter;

import android.widget.TextView;

/**
 * View holder of NearbyFilterAdapter's distance section headers.
 */
class SectionViewHolder {
    final NearbyFilterAdapter adapter;
    TextView textView;

    SectionViewHolder(NearbyFilterAdapter adapter) {
        this.adapter = adapter;
    }
}
