/*
 * Handles a category checkbox in NearbyFilterPopupWindow by editing filterOptions.categorys and
 * redrawing through setCategoryOption. Categories are matched by id, where brands are matched by
 * name. Position 0, the "unlimited" entry, clears the selection when checked and does not stay
 * unchecked.
 */
package com.bravero.lqjs.ui.widget;

import android.widget.CompoundButton;

import com.bravero.lqjs.net.model.Category;

class NearbyCategoryCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final NearbyCategoryListAdapter adapter;
    final Category category;
    final int position;

    NearbyCategoryCheckedListener(NearbyCategoryListAdapter adapter, int position, Category category) {
        this.adapter = adapter;
        this.position = position;
        this.category = category;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (this.position == 0) {
            if (isChecked) {
                this.adapter.window.filterOptions.categorys.clear();
                this.adapter.window.setCategoryOption(this.adapter.window.filterResult.getCategorys(), false);
            } else {
                // Re-checking fires this listener again with isChecked true, which clears the
                // categories and redraws.
                buttonView.setChecked(true);
            }
        } else {
            if (isChecked) {
                this.adapter.window.filterOptions.categorys.add(this.category);
            } else {
                // Steps back after each removal so the shifted entry is checked too. For example,
                // ids ["3", "3", "5"] with category "3" unchecked end as ["5"].
                for (int i = 0; i < this.adapter.window.filterOptions.categorys.size(); i++) {
                    if (this.adapter.window.filterOptions.categorys.get(i).id.equals(this.category.id)) {
                        this.adapter.window.filterOptions.categorys.remove(i);
                        i--;
                    }
                }
            }
            // Redraws from filterResult's categories, so filterResult must already be set.
            this.adapter.window.setCategoryOption(this.adapter.window.filterResult.getCategorys(), false);
        }
    }
}
