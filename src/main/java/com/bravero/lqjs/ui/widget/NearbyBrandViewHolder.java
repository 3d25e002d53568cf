/*
 * Caches the checkbox and icon of one brand row, so NearbyBrandListAdapter can rebind a recycled
 * row without looking its views up again.
 */
package com.bravero.lqjs.ui.widget;

import android.widget.CheckBox;

import com.bravero.ymsdk.widget.image.WebImageView;

class NearbyBrandViewHolder {
    CheckBox checkBox;
    WebImageView brandIcon;
    final NearbyFilterPopupWindow window;

    NearbyBrandViewHolder(NearbyFilterPopupWindow window) {
        this.window = window;
    }
}
