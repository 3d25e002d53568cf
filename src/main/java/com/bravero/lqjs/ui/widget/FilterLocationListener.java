package com.bravero.lqjs.ui.widget;

import com.bravero.lqjs.net.model.NearbyLocationModel;
import com.bravero.ymsdk.location.LocModel;
import com.bravero.ymsdk.location.LocationUpdateListener;

/**
 * Copies a location fix into the filter options. A failure or a null fix sets the location to
 * null.
 */
class FilterLocationListener implements LocationUpdateListener {
    final FilterPopupWindow window;

    FilterLocationListener(FilterPopupWindow paramFilterPopupWindow) {
        this.window = paramFilterPopupWindow;
    }

    @Override
    public void OnLocationFailedWithError(String paramString) {
        this.window.filterOptions.setLocation(null);
    }

    @Override
    public void OnLocationUpdateSuccess(LocModel paramLocModel) {
        if (paramLocModel != null) {
            // Only latitude and longitude are copied. The city and the other fix fields are
            // dropped.
            NearbyLocationModel localNearbyLocationModel = new NearbyLocationModel();
            localNearbyLocationModel.setLatitude(paramLocModel.getLatitude());
            localNearbyLocationModel.setLongitude(paramLocModel.getLongitude());
            this.window.filterOptions.setLocation(localNearbyLocationModel);
        } else {
            this.window.filterOptions.setLocation(null);
        }
    }
}
