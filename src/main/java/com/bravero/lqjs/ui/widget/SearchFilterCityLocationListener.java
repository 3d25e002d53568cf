/*
 * Fills filter.cityName from a location update. A LocModel gives its city; a null LocModel gives
 * the unknown-city string. The result is then shown on the city button. On error only cityName is
 * set to that string, and the button keeps its current text.
 */
package com.bravero.lqjs.ui.widget;

import android.widget.RadioButton;

import com.bravero.lqjs.R;
import com.bravero.ymsdk.location.LocModel;
import com.bravero.ymsdk.location.LocationUpdateListener;

class SearchFilterCityLocationListener implements LocationUpdateListener {
    final RadioButton cityButton;
    final SearchFilterPopupWindow popupWindow;

    SearchFilterCityLocationListener(SearchFilterPopupWindow searchFilterPopupWindow, RadioButton radioButton) {
        this.popupWindow = searchFilterPopupWindow;
        this.cityButton = radioButton;
    }

    public void OnLocationUpdateSuccess(LocModel locModel) {
        if (locModel != null) {
            this.popupWindow.filter.cityName = locModel.getCity();
        } else {
            this.popupWindow.filter.cityName = this.popupWindow.context.getString(R.string.unknow_city);
        }
        this.cityButton.setText(this.popupWindow.filter.cityName);
    }

    public void OnLocationFailedWithError(String msg) {
        this.popupWindow.filter.cityName = this.popupWindow.context.getString(R.string.unknow_city);
    }
}
