/*
 * Resets the brand filter to "no limit": it unchecks each selected brand box and then checks the
 * unlimited box.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;
import android.widget.CheckBox;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class CategoryFilterAllClickListener extends NoDoubleClickListener {
    final CategoryFilterpopupWindow window;

    CategoryFilterAllClickListener(CategoryFilterpopupWindow window) {
        this.window = window;
    }

    @Override
    public void onNoDoubleClick(View v) {
        for (CheckBox checkBox : window.selectedBrandBoxes) {
            if (checkBox != window.unlimitedBrandBox) {
                checkBox.setChecked(false);
            }
        }
        // The set is cleared only after the loop, so it is not changed while being iterated.
        window.selectedBrandBoxes.clear();
        window.unlimitedBrandBox.setChecked(true);
    }
}
