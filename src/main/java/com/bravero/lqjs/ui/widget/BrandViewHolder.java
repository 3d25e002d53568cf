/*
 * Caches the checkbox and icon of one brand row, so BrandListAdapter can rebind a recycled row
 * without looking its views up again.
 */
package com.bravero.lqjs.ui.widget;

import android.widget.CheckBox;

import com.bravero.ymsdk.widget.image.WebImageView;

class BrandViewHolder {
    CheckBox checkBox;
    WebImageView brandIcon;
    final FilterPopupWindow window;

    BrandViewHolder(FilterPopupWindow window) {
        this.window = window;
    }
}
