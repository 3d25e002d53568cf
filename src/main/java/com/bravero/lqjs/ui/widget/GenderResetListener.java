/*
 * Click handler that writes genderType 0 into NearbyFilterPopupWindow's filterOptions.
 * GenderClickListener uses the same value for an unknown label.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class GenderResetListener extends NoDoubleClickListener {
    final NearbyFilterPopupWindow window;

    GenderResetListener(NearbyFilterPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onNoDoubleClick(View v) {
        this.window.filterOptions.setGenderType(0);
    }
}
