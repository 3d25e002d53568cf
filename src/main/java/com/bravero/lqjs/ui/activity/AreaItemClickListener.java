/*
 * Drives the three-level province, city and district picker in ProvinceActivity. A tap at level 1
 * or 2 records the selection and requests the next level, and that request's callback fills the
 * list and advances currentLevel. A tap at level 3 returns all three selections as the OK result
 * and finishes. Mode 3 requests areas by id through CityCallback and DistrictCallback, while any
 * other mode requests them by name through the Load callbacks.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bravero.lqjs.liequnet.api.AreaApis;

class AreaItemClickListener implements AdapterView.OnItemClickListener {
	final ProvinceActivity activity;

	AreaItemClickListener(ProvinceActivity activity) {

		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The mode is read from the class, so it is shared by every ProvinceActivity instance.
		if (ProvinceActivity.mode == 3)
			if (activity.currentLevel == 1) {
				activity.selectedProvince = activity.provinces.get(position);
				// currentLevel stays at 1 here and only moves to 2 when CityCallback receives a
				// non-empty list.
				AreaApis.requestCityForAddress(activity.selectedProvince.id, new CityCallback(this));
			} else if (activity.currentLevel == 2) {
				activity.selectedCity = activity.cities.get(position);
				AreaApis.requestDistrictForAddress(activity.selectedCity.id, new DistrictCallback(this));
			} else {
				// The position indexes the list bound at the current level, so the districts list
				// must match what the adapter shows.
				activity.selectedDistrict = activity.districts.get(position);
				Intent intent = new Intent();
				// Both modes use the same three extra keys, so the caller reads the result the
				// same way either way.
				intent.putExtra("province", activity.selectedProvince);
				intent.putExtra("city", activity.selectedCity);
				intent.putExtra("district", activity.selectedDistrict);
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			}
		else if (activity.currentLevel == 1) {
			activity.selectedProvince = activity.provinces.get(position);
			AreaApis.requestCity(activity.selectedProvince.name, new CityLoadCallback(this));
		} else if (activity.currentLevel == 2) {
			activity.selectedCity = activity.cities.get(position);
			AreaApis.requestDistrict(activity.selectedCity.name, new DistrictLoadCallback(this));
		} else {
			activity.selectedDistrict = activity.districts.get(position);
			Intent intent = new Intent();
			intent.putExtra("province", activity.selectedProvince);
			intent.putExtra("city", activity.selectedCity);
			intent.putExtra("district", activity.selectedDistrict);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}
}
