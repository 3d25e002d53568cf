/*
 * Caches the checkbox of one category row for reuse by NearbyCategoryListAdapter.
 */
package com.bravero.lqjs.ui.widget;

import android.widget.CheckBox;

class NearbyCategoryViewHolder {
    CheckBox checkBox;
    final NearbyFilterPopupWindow window;

    NearbyCategoryViewHolder(NearbyFilterPopupWindow window) {
        this.window = window;
    }
}
