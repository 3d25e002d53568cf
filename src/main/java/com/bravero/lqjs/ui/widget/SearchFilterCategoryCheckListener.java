/*
 * Mirrors a category checkbox into popupWindow.filter.categorys and then rebuilds the options with
 * setCategoryOption. Checking row 0 empties the selection. Unchecking row 0 is reversed by
 * setChecked(true), which re-enters this method with isChecked true. Other rows add their category
 * when checked and remove entries with the same id when unchecked.
 */
package com.bravero.lqjs.ui.widget;

import android.widget.CompoundButton;

import com.bravero.lqjs.net.model.Category;

class SearchFilterCategoryCheckListener implements CompoundButton.OnCheckedChangeListener {
    final Category category;
    final int position;
    final SearchFilterCategoryAdapter adapter;

    SearchFilterCategoryCheckListener(SearchFilterCategoryAdapter searchFilterCategoryAdapter, int i, Category category) {
        this.adapter = searchFilterCategoryAdapter;
        this.position = i;
        this.category = category;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (this.position == 0) {
            if (isChecked) {
                this.adapter.popupWindow.filter.categorys.clear();
                this.adapter.popupWindow.setCategoryOption(this.adapter.popupWindow.filterOptions.getCategorys(), false);
                return;
            }
            buttonView.setChecked(true);
        } else if (isChecked) {
            this.adapter.popupWindow.filter.categorys.add(this.category);
            this.adapter.popupWindow.setCategoryOption(this.adapter.popupWindow.filterOptions.getCategorys(), false);
        } else {
            for (int i = 0; i < this.adapter.popupWindow.filter.categorys.size(); i++) {
                if (this.adapter.popupWindow.filter.categorys.get(i).id.equals(this.category.id)) {
                    this.adapter.popupWindow.filter.categorys.remove(i);
                }
            }
            this.adapter.popupWindow.setCategoryOption(this.adapter.popupWindow.filterOptions.getCategorys(), false);
        }
    }
}
