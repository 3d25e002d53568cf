/*
 * Receives the area list for CityActivity. When the list holds at least one area, it builds a new
 * CityAreaAdapter over it, keeps the list in the activity's cities field and attaches the adapter
 * to the city list.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.AreaResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class CityAreaCallback extends ResponseCallbackImpl<AreaResult> {

    final CityActivity activity;

    CityAreaCallback(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onSuccess(AreaResult result) {
        handleAreaResult(result);
    }

    public void handleAreaResult(AreaResult resp) {
        if (resp.isSucceeded()) {
            // An empty or missing list returns early and leaves the list's current adapter in
            // place.
            if (resp.areaList == null || resp.areaList.size() == 0) {
                return;
            }
            activity.cityAdapter = new CityAreaAdapter(activity);
            activity.cities = resp.areaList;
            activity.cityAdapter.setAreas(resp.areaList);
            activity.cityList.setAdapter(activity.cityAdapter);
        }
    }

    @Override
    public void onFailed(Throwable error, int statusCode) {
        // On failure the list gets an adapter with no areas set, which counts zero rows.
        activity.cityAdapter = new CityAreaAdapter(activity);
        activity.cityList.setAdapter(activity.cityAdapter);
    }
}
