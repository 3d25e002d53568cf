/*
 * Location callback that stores the device position in FilterPopupWindow's filterOptions as a
 * NearbyLocationModel. It stores null when locating fails or the fix is null.
 */
package com.bravero.lqjs.ui.widget;

import com.bravero.lqjs.net.model.NearbyLocationModel;
import com.bravero.ymsdk.location.LocModel;
import com.bravero.ymsdk.location.LocationUpdateListener;

class FilterLocationListener implements LocationUpdateListener {
    final FilterPopupWindow window;

    FilterLocationListener(FilterPopupWindow window) {
        this.window = window;
    }

    @Override
    public void OnLocationFailedWithError(String error) {
        this.window.filterOptions.setLocation(null);
    }

    @Override
    public void OnLocationUpdateSuccess(LocModel locModel) {
        if (locModel != null) {
            // A new model is built on each update, and only latitude and longitude are copied from
            // the fix.
            NearbyLocationModel location = new NearbyLocationModel();
            location.setLatitude(locModel.getLatitude());
            location.setLongitude(locModel.getLongitude());
            this.window.filterOptions.setLocation(location);
        } else {
            this.window.filterOptions.setLocation(null);
        }
    }
}
