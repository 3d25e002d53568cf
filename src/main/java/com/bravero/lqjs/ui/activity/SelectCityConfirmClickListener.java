/*
 * Handles a click on the location status text of the city selection screen. While the text shows a
 * locating message or one of the two failure messages, the click restarts locating. Otherwise it
 * saves the current city with its coordinates to history, returns the city, province, district and
 * coordinates with RESULT_OK, and closes the screen.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class SelectCityConfirmClickListener extends NoDoubleClickListener {

    final SelectCityActivity activity;

    SelectCityConfirmClickListener(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(final View v) {
        // These texts must match exactly the ones the screen sets, including the three dotted
        // locating texts written by CitySelectHandler; any other text counts as a located city.
        if (activity.locateStatusText.getText().equals("定位失败，请点击这里重试")
                || activity.locateStatusText.getText()
                .equals("无法连接到网络，请点击重试")
                || activity.locateStatusText.getText().equals("定位中.")
                || activity.locateStatusText.getText().equals("定位中..")
                || activity.locateStatusText.getText().equals("定位中...")) {
            activity.locate(true);
        } else {
            // With no currentCity, the screen closes without setting a result.
            if (activity.currentCity != null) {
                activity.currentCity.setLatitude(activity.latitude);
                activity.currentCity.setLongitude(activity.longitude);
                activity.cityHelper.addHistory(activity.currentCity);
                activity.cityHelper.saveHistory();
                Intent intent = new Intent();
                // The city name sent back is the status text as shown, not a name read from the
                // city object.
                intent.putExtra("cityName", activity.locateStatusText.getText());
                intent.putExtra("provice", activity.provinceName);
                intent.putExtra("dis", activity.districtName);
                intent.putExtra("lat", activity.latitude);
                intent.putExtra("lon", activity.longitude);
                intent.putExtra("isLocal", true);
                activity.setResult(Activity.RESULT_OK, intent);
            }
            activity.finish();
        }
    }
    }
