/*
 * Takes the city name resolved for the current location on the city selection screen and writes it
 * to three places. These are the status text, the display and search names of the activity's
 * current city, and the persisted "locName" config value. Failures are ignored, so the status text
 * keeps whatever it last showed.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.CityNameResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.ConfigUtils;

class CityNameCallback extends ResponseCallbackImpl<CityNameResult> {

    final SelectCityActivity activity;

    CityNameCallback(SelectCityActivity activity) {
        this.activity = activity;
    }

    public void handleCityNameResult(CityNameResult result) {
        // A null or unsucceeded result leaves all three targets untouched.
        if (result != null && result.isSucceeded()) {
            activity.locateStatusText.setText(result.getCityName());
            activity.currentCity.setDisplayName(result.getCityName());
            activity.currentCity.setSearchName(result.getCityName());
            ConfigUtils.putString("locName", result.getCityName());
        }
    }

    @Override
    public void onFailed(Throwable throwable, int errorCode) {

    }

    @Override
    public void onFinish() {
        super.onFinish();

    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onSuccess(CityNameResult result) {
        handleCityNameResult(result);
    }
}
