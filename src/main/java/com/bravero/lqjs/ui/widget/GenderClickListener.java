/*
 * Click handler that turns a gender label into the numeric genderType in NearbyFilterPopupWindow's
 * filterOptions.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class GenderClickListener extends NoDoubleClickListener {
    final String gender;
    final NearbyFilterPopupWindow window;

    GenderClickListener(NearbyFilterPopupWindow window, String gender) {
        this.window = window;
        this.gender = gender;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // 男 maps to 1, 女 to 2 and 中性 to 3. Any other label maps to 0, the value
        // GenderResetListener writes. A null gender throws, since equals is called on it.
        if (this.gender.equals("男")) {
            this.window.filterOptions.setGenderType(1);
        } else if (this.gender.equals("女")) {
            this.window.filterOptions.setGenderType(2);
        } else if (this.gender.equals("中性")) {
            this.window.filterOptions.setGenderType(3);
        } else {
            this.window.filterOptions.setGenderType(0);
        }
    }
}
