/*
 * Handles the reverse lookup of a city name for a location fix whose city was empty. A successful
 * lookup that has a name shows it in the location row, renames currentCity for display and search,
 * and caches it under "locName". An empty name, or a failed request, falls back to the city
 * carried by the fix. A null or unsuccessful response leaves the row unchanged.
 */
package com.bravero.lqjs.ui.activity;

import android.text.TextUtils;

import com.bravero.lqjs.net.http.response.CityNameResult;
import com.bravero.ymsdk.location.LocModel;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.ConfigUtils;

class LocationNameCallback extends ResponseCallbackImpl<CityNameResult> {
    final SelectCityActivity activity;
    final LocModel locModel;

    LocationNameCallback(SelectCityActivity selectcityactivity, LocModel locmodel) {
        super();
        activity = selectcityactivity;
        locModel = locmodel;
    }

    public void handleCityName(CityNameResult citynameresult) {
        if (citynameresult != null && citynameresult.isSucceeded()) {
            if (TextUtils.isEmpty(citynameresult.getCityName())) {
                activity.locateStatusText.setText(locModel.getCity());
            } else {
                activity.locateStatusText.setText(citynameresult.getCityName());
                // Assumes the activity has already set currentCity; a null one would throw here.
                activity.currentCity.setDisplayName(citynameresult.getCityName());
                activity.currentCity.setSearchName(citynameresult.getCityName());
                ConfigUtils.putString("locName", citynameresult.getCityName());
            }
        }
    }

    public void onFailed(Throwable throwable, int i) {
        activity.locateStatusText.setText(locModel.getCity());
    }

    public void onFinish() {

    }

    public void onSuccess(CityNameResult result) {
        handleCityName(result);
    }

    public Object getContextOrFragment() {
        return activity;
    }
}
