/*
 * Handles a tap on one city row of the picker. It records the city's search name on the activity,
 * adds the city to the recent history and saves it, and returns the name, coordinates, province
 * and district to the caller as an OK result. If the search name is one of the location error
 * texts, all of that is skipped. The activity finishes in every case.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bravero.lqjs.net.model.City;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class CityItemClickListener extends NoDoubleClickListener {
    final City city;
    final CityListAdapter adapter;

    CityItemClickListener(CityListAdapter citylistadapter, City city1) {
        super();
        adapter = citylistadapter;
        city = city1;
    }

    @Override
    public void onNoDoubleClick(View view) {
        adapter.activity.defaultCity = city.getSearchName();
        if (!adapter.activity.defaultCity.equals("定位失败，请点击这里重试") && !adapter.activity.defaultCity.equals("无法连接到网络,请点击重试")) {
            // When the tapped row shows the same name as the located city, the located coordinates
            // replace the row's own.
            if (city.getDisplayName().equals(adapter.activity.locateStatusText.getText())) {
                city.setLatitude(adapter.activity.latitude);
                city.setLongitude(adapter.activity.longitude);
            }
            adapter.activity.cityHelper.addHistory(city);
            adapter.activity.cityHelper.saveHistory();
            if (!TextUtils.isEmpty(adapter.activity.defaultCity)) {
                // Activity coordinates of 0.0 are treated as unset and filled from the city, while
                // the extras below always send the city's own values.
                if (adapter.activity.latitude == 0.0)
                    adapter.activity.latitude = city.getLatitude();
                if (adapter.activity.longitude == 0.0)
                    adapter.activity.longitude = city.getLongitude();
                Intent intent = new Intent();
                intent.putExtra("cityName", adapter.activity.defaultCity);
                intent.putExtra("lat", city.getLatitude());
                intent.putExtra("lon", city.getLongitude());
                intent.putExtra("isLocal", true);
                intent.putExtra("provice", adapter.activity.provinceName);
                intent.putExtra("dis", adapter.activity.districtName);
                adapter.activity.setResult(Activity.RESULT_OK, intent);
            }
        }
        adapter.activity.finish();
    }
}
