/*
 * Records the device position in the search filter. A successful update with a LocModel becomes a
 * NearbyLocationModel carrying its latitude and longitude. A null LocModel or a failure sets the
 * location to null, so each callback replaces any earlier value.
 */
package com.bravero.lqjs.ui.widget;

import com.bravero.lqjs.net.model.NearbyLocationModel;
import com.bravero.ymsdk.location.LocModel;
import com.bravero.ymsdk.location.LocationUpdateListener;

class SearchFilterLocationListener implements LocationUpdateListener {
    final SearchFilterPopupWindow popupWindow;

    SearchFilterLocationListener(SearchFilterPopupWindow searchFilterPopupWindow) {
        this.popupWindow = searchFilterPopupWindow;
    }

    public void OnLocationUpdateSuccess(LocModel locModel) {
        if (locModel != null) {
            NearbyLocationModel locationModel = new NearbyLocationModel();
            locationModel.setLatitude(locModel.getLatitude());
            locationModel.setLongitude(locModel.getLongitude());
            this.popupWindow.filter.setLocation(locationModel);
            return;
        }
        this.popupWindow.filter.setLocation(null);
    }

    public void OnLocationFailedWithError(String msg) {
        this.popupWindow.filter.setLocation(null);
    }
}
