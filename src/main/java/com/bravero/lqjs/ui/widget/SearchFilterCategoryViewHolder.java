/*
 * Holds a category row's checkbox so that getView can rebind recycled rows without another lookup.
 */
package com.bravero.lqjs.ui.widget;

import android.widget.CheckBox;

class SearchFilterCategoryViewHolder {
    CheckBox checkBox;
    final SearchFilterPopupWindow popupWindow;

    SearchFilterCategoryViewHolder(SearchFilterPopupWindow searchFilterPopupWindow) {
        this.popupWindow = searchFilterPopupWindow;
    }
}
