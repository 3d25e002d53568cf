/*
 * Receives location fixes for PublicProductActivity. Each fix is stored in locModel, shown in
 * locationText, and passed on to an asynchronous POI lookup whose answer goes to
 * PoiSearchResultListener.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.utility.PoiUtils;
import com.bravero.ymsdk.location.LocModel;
import com.bravero.ymsdk.location.LocationUpdateListener;

class LocationUpdateListenerImpl implements LocationUpdateListener {

    final PublicProductActivity activity;

    LocationUpdateListenerImpl(PublicProductActivity activity){
        this.activity = activity;
    }
    @Override
    public void OnLocationUpdateSuccess(LocModel loc) {
        activity.locModel = loc;
        activity.locationText.setText(loc.getLocation());
        activity.addressDetail = "gcj02";
        PoiUtils.getPoiAsync(activity, loc, new PoiSearchResultListener(this));
    }

    @Override
    public void OnLocationFailedWithError(String msg) {
    }
}
