/*
 * Fills the city filter from a location fix and shows the city name on the given button. A null
 * fix or an error falls back to the "unknown" string.
 */
package com.bravero.lqjs.ui.widget;

import android.widget.RadioButton;

import com.bravero.lqjs.R;
import com.bravero.ymsdk.location.LocModel;
import com.bravero.ymsdk.location.LocationUpdateListener;

class CategoryFilterCityLocationListener implements LocationUpdateListener {
    final CategoryFilterpopupWindow window;
    final RadioButton button;

    CategoryFilterCityLocationListener(CategoryFilterpopupWindow window, RadioButton button) {
        this.window = window;
        this.button = button;
    }

    @Override
    public void OnLocationFailedWithError(String error) {
        // On error only the stored name changes; the button text is left as it was.
        window.filterOptions.cityName= window.context.getString(R.string.unknown);
    }

    @Override
    public void OnLocationUpdateSuccess(LocModel model) {
        if (model != null) {
            window.filterOptions.cityName = model.getCity();
        } else {
            window.filterOptions.cityName= window.context.getString(R.string.unknown);
        }
        // The button shows whatever name was stored, including the "unknown" fallback.
        button.setText(window.filterOptions.cityName);
    }
}
