/*
 * Caches a brand row's checkbox and image so that getView can rebind a recycled row without
 * calling findViewById again.
 */
package com.bravero.lqjs.ui.widget;

import android.widget.CheckBox;

import com.bravero.ymsdk.widget.image.WebImageView;

class SearchFilterBrandViewHolder {
    CheckBox checkBox;
    WebImageView image;
    final SearchFilterPopupWindow popupWindow;

    SearchFilterBrandViewHolder(SearchFilterPopupWindow searchFilterPopupWindow) {
        this.popupWindow = searchFilterPopupWindow;
    }
}
