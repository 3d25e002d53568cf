/*
 * Location callback that fills FilterPopupWindow's filterOptions.cityName from a location fix. On
 * an error or a null fix it falls back to the location_all string.
 */
package com.bravero.lqjs.ui.widget;

import android.widget.RadioButton;

import com.bravero.lqjs.R;
import com.bravero.ymsdk.location.LocModel;
import com.bravero.ymsdk.location.LocationUpdateListener;

class CityLocationListener implements LocationUpdateListener {
    final RadioButton cityView;
    final FilterPopupWindow window;

    CityLocationListener(FilterPopupWindow window, RadioButton cityView) {
        this.window = window;
        this.cityView = cityView;
    }

    @Override
    public void OnLocationFailedWithError(String error) {
        // Only the option changes on failure. The city view text is not updated, unlike on the
        // success path.
        this.window.filterOptions.cityName = this.window.context.getString(R.string.location_all);
    }

    @Override
    public void OnLocationUpdateSuccess(LocModel locModel) {
        if (locModel != null) {
            this.window.filterOptions.cityName = locModel.getCity();
        } else {
            this.window.filterOptions.cityName = this.window.context.getString(R.string.location_all);
        }
        // Runs after either branch, so a null fix shows the fallback string.
        this.cityView.setText(this.window.filterOptions.cityName);
    }
}
