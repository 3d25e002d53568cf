/*
 * Receives location results for the city picker and updates its location row. A failure or a null
 * model shows the failure state and hides the locate icon. A success copies province, district and
 * coordinates onto the activity, shows a clickable icon that restarts locating, and removes
 * pending messages with what 1 from locateHandler. When the fix has no city name, the name is
 * looked up from the coordinates instead.
 */
package com.bravero.lqjs.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.bravero.ymsdk.location.LocModel;
import com.bravero.ymsdk.location.LocationUpdateListener;

class CityLocationListener implements LocationUpdateListener {

    final SelectCityActivity activity;

    CityLocationListener(SelectCityActivity selectcityactivity) {
        super();
        activity = selectcityactivity;
    }

    @Override
    public void OnLocationFailedWithError(String s) {
        activity.showLocateFailed();
        activity.locateIcon.setClickable(false);
        activity.locateIcon.setVisibility(View.GONE);
    }

    @Override
    public void OnLocationUpdateSuccess(LocModel locModel) {
        if (locModel == null) {
            activity.showLocateFailed();
            activity.locateIcon.setClickable(false);
            activity.locateIcon.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(locModel.getCity())) {
                //如果获取的城市为空，重新根据经纬度反查
                activity.requestLonToCityName(locModel.getLongitude(), locModel.getLatitude());
            } else {
                activity.onLocationResult(locModel);
            }
            activity.provinceName = locModel.getProvice();
            activity.districtName = locModel.getDistrict();
            activity.latitude = locModel.getLatitude();
            activity.longitude = locModel.getLongitude();
            activity.locateIcon.setClickable(true);
            activity.locateIcon.setVisibility(View.VISIBLE);
            if(activity.locateHandler.hasMessages(1))
                activity.locateHandler.removeMessages(1);
            activity.locateStatusText.setClickable(true);
            // A new retry listener is set on each successful fix and replaces the previous one.
            activity.locateIcon.setOnClickListener(new RetryLocationClickListener(this));
        }
    }
}
