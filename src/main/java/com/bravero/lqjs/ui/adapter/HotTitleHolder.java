/*
 * Holder for a HotAdapter title row: one text view for the title and one for its value.
 */
package com.bravero.lqjs.ui.adapter;

import android.widget.TextView;

class HotTitleHolder {
    TextView titleView;
    TextView valueView;

    HotAdapter adapter;

    HotTitleHolder(HotAdapter adapter) {
        this.adapter = adapter;
    }
}
