/*
 * Caches the checkbox of one category row; CategoryListAdapter stores it as the row view's tag.
 */
package com.bravero.lqjs.ui.widget;

import android.widget.CheckBox;

class CategoryViewHolder {
    CheckBox checkBox;
    final CategoryFilterpopupWindow window;

    CategoryViewHolder(CategoryFilterpopupWindow window) {
        this.window = window;
    }
}
