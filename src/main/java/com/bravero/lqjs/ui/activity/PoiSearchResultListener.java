/*
 * Receives the result of a point-of-interest search and stores it as the poi of the activity
 * reached through the owning location listener, overwriting any earlier value.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.model.BasePoi;
import com.bravero.lqjs.utility.PoiUtils;

class PoiSearchResultListener implements PoiUtils.OnLQPoiSearchListener {
    final LocationUpdateListenerImpl owner;

    PoiSearchResultListener(LocationUpdateListenerImpl locationUpdateListenerImpl) {
        owner = locationUpdateListenerImpl;
    }

    @Override
    public void onPoiSearched(BasePoi poi) {
        owner.activity.poi = poi;
    }
}
