/*
 * Keeps the brand selection in step with box clicks. Selecting any brand clears the unlimited box,
 * and removing the last brand checks the unlimited box again.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;
import android.widget.CheckBox;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class CategoryFilterItemClickListener extends NoDoubleClickListener {
    final CategoryFilterpopupWindow window;

    CategoryFilterItemClickListener(CategoryFilterpopupWindow window) {
        this.window = window;
    }

    @Override
    public void onNoDoubleClick(View view) {
        CheckBox checkBox = (CheckBox) view;
        if (checkBox != window.unlimitedBrandBox) {
            window.unlimitedBrandBox.setChecked(false);
            // By the time the click arrives the box has already toggled, so its current state says
            // whether to add or remove it.
            if (checkBox.isChecked()){
                window.selectedBrandBoxes.add(checkBox);
            }else {
                window.selectedBrandBoxes.remove(checkBox);
            }
            // Example: unchecking the only selected brand empties the set, so the unlimited box is
            // checked again.
            if (window.selectedBrandBoxes.size() == 0) {
                window.unlimitedBrandBox.setChecked(true);
            }
        }
    }
}
