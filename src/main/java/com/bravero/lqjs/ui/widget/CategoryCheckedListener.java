/*
 * Updates the selected categories when a row's checkbox changes. Position 0 is the "不限" row that
 * CategoryListAdapter prepends, and it clears every selection. After any change the category list
 * is rebuilt from the loaded options.
 */
package com.bravero.lqjs.ui.widget;

import android.widget.CompoundButton;

import com.bravero.lqjs.net.model.Category;

class CategoryCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CategoryListAdapter adapter;
    final int position;
    final Category category;

    CategoryCheckedListener(CategoryListAdapter categoryListAdapter, int position, Category category) {
        adapter = categoryListAdapter;
        this.position = position;
        this.category = category;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (position == 0) {
            if (isChecked) {
                adapter.window.filterOptions.categorys.clear();
                adapter.window.setCategoryOption(adapter.window.optionsResult.getCategorys());
            } else {
                // Clicking toggles the box back on, which calls this listener again with isChecked
                // true, so the "不限" row cannot be switched off directly.
                button.performClick();
            }
        } else {
            // 选中存入集合
            if (isChecked) {
                // No duplicate check is made here, so the same category can be added more than
                // once.
                adapter.window.filterOptions.categorys.add(category);
            } else {
                // 取消选中,移除
                for (int i = 0; i < adapter.window.filterOptions.categorys.size(); i++) {
                    if (adapter.window.filterOptions.categorys.get(i).id.equals(category.id)) {
                        adapter.window.filterOptions.categorys.remove(i);
                        // Stepping back keeps the index on the element that shifted into place.
                        // For [A, B, A], removing A deletes both copies.
                        i--;
                    }
                }
            }
            // Rebuilding from optionsResult lets the adapter redraw every box from filterOptions.
            adapter.window.setCategoryOption(adapter.window.optionsResult.getCategorys());
        }
    }
}
