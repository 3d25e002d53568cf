/*
 * Receives the server city list for the picker and appends its cities to the activity's cityItems.
 * It then caches the combined list as JSON under "listCity" and has the activity parse it back
 * from that cache. A null, failed or empty result changes nothing, and onFailed ignores errors.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.CityResult;
import com.bravero.ymsdk.net.GsonManager;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.ConfigUtils;

class CityListCallback extends ResponseCallbackImpl<CityResult> {
    final SelectCityActivity activity;

    CityListCallback(SelectCityActivity selectcityactivity) {
        super();
        activity = selectcityactivity;
    }

    public void handleCityResult(CityResult cityresult) {
        if (cityresult != null && cityresult.isSucceeded() && cityresult.getCityList() != null && cityresult.getCityList().size() > 0) {
            for (int i = 0; i < cityresult.getCityList().size(); i++) {
                activity.cityItems.add(cityresult.getCityList().get(i));
            }

            ConfigUtils.putString("listCity", GsonManager.getGson().toJson(activity.cityItems));
            // The list is rebuilt from the string just written, so the screen shows the same JSON
            // that stays cached.
            activity.parseCityList(ConfigUtils.getString("listCity"));
        }
    }

    public void onFailed(Throwable throwable, int i) {
    }

    public void onSuccess(CityResult result) {
        handleCityResult(result);
    }

    public Object getContextOrFragment() {
        return activity;
    }
}
