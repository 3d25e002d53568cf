/*
 * Handles a tap on the picker's located-city row. While the row shows a location error, or one of
 * the three locating texts with one to three dots, the tap restarts locating through locate(true).
 * Otherwise the located city takes the activity's coordinates, is added to the history and saved,
 * and is returned with its name, province, district and coordinates as an OK result. Without a
 * located city, the screen finishes with no result set here.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class CurrentCityConfirmClickListener extends NoDoubleClickListener {
    final SelectCityActivity activity;

    CurrentCityConfirmClickListener(SelectCityActivity selectcityactivity) {
        super();
        activity = selectcityactivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        if (activity.locateStatusText.getText().equals("定位失败，请点击这里重试") ||
                activity.locateStatusText.getText().equals("无法连接到网络，请点击重试") ||
                //正在定位中
                activity.locateStatusText.getText().equals("定位中.") || activity.locateStatusText.getText().equals("定位中..") ||
                activity.locateStatusText.getText().equals("定位中...")) {
            activity.locate(true);
        } else {
            if(activity.currentCity != null ){
                activity.currentCity.setLatitude(activity.latitude);
                activity.currentCity.setLongitude(activity.longitude);
                activity.cityHelper.addHistory(activity.currentCity);
                activity.cityHelper.saveHistory();
                Intent intent = new Intent();
                // The name comes from the row's text, which LocationNameCallback may have replaced
                // with a looked-up name.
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
