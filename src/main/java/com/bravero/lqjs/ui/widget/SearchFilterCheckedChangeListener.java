/*
 * Reacts to any change in the area radio group by reading the two area buttons from the stored
 * view; checkedId itself is unused. Smart location calls applyCityOption with mode 1 and manual
 * with mode 2, and both pass the smart-location button. With neither checked, cityName becomes
 * empty and that button shows a string resource.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bravero.lqjs.R;

class SearchFilterCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final View view;
    final SearchFilterPopupWindow popupWindow;

    SearchFilterCheckedChangeListener(SearchFilterPopupWindow searchFilterPopupWindow, View view) {
        this.popupWindow = searchFilterPopupWindow;
        this.view = view;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton checkBt1 = (RadioButton) this.view.findViewById(R.id.area_smartlocation);
        RadioButton checkBt2 = (RadioButton) this.view.findViewById(R.id.area_manual);
        if (checkBt1.isChecked()) {
            SearchFilterPopupWindow.applyCityOption(this.popupWindow, checkBt1, 1);
        } else if (checkBt2.isChecked()) {
            SearchFilterPopupWindow.applyCityOption(this.popupWindow, checkBt1, 2);
        } else {
            this.popupWindow.filter.cityName = "";
            checkBt1.setText(R.string.shop_price_label);
        }
    }
}
