/*
 * Reacts to the location radio group on each change by reading the nearby and city buttons from
 * the view. Either of the two starts a location lookup through applyLocation, with mode 1 for
 * nearby and 2 for city.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bravero.lqjs.R;

class CategoryFilterRadioListener implements RadioGroup.OnCheckedChangeListener {
    final CategoryFilterpopupWindow window;
    final View view;

    CategoryFilterRadioListener(CategoryFilterpopupWindow window, View view) {
        this.window = window;
        this.view = view;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton nearby = (RadioButton) view.findViewById(R.id.btnGroupFilterNearby);
        RadioButton city = (RadioButton) view.findViewById(R.id.btnGroupFilterCity);
        if (nearby.isChecked()) {
            window.applyLocation(nearby, 1);
        } else if (city.isChecked()) {
            // The nearby button is passed here as well; only the mode differs.
            window.applyLocation(nearby, 2);
        } else {
            // With neither button checked, the city name is cleared and the nearby button shows
            // the choose-location prompt again.
            window.filterOptions.cityName = "";
            nearby.setText(R.string.location_choose);
        }
    }
}
