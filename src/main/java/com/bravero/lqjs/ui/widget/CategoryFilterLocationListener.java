/*
 * Turns a location fix into the nearby-search location of the filter options, copying only
 * latitude and longitude. Both an error and a null fix clear the location to null, and the error
 * text is not used.
 */
package com.bravero.lqjs.ui.widget;

import com.bravero.lqjs.net.model.NearbyLocationModel;
import com.bravero.ymsdk.location.LocModel;
import com.bravero.ymsdk.location.LocationUpdateListener;

class CategoryFilterLocationListener implements LocationUpdateListener {
    final CategoryFilterpopupWindow window;

    CategoryFilterLocationListener(CategoryFilterpopupWindow window) {
        this.window = window;
    }

    @Override
    public void OnLocationFailedWithError(String error) {
        window.filterOptions.setLocation(null);
    }

    @Override
    public void OnLocationUpdateSuccess(LocModel model) {
        if (model != null) {
            NearbyLocationModel nearbyLocations = new NearbyLocationModel();
            nearbyLocations.setLatitude(model.getLatitude());
            nearbyLocations.setLongitude(model.getLongitude());
            window.filterOptions.setLocation(nearbyLocations);
        } else {
            window.filterOptions.setLocation(null);
        }
    }
}
