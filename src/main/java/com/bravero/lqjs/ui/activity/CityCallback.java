/*
 * Receives the cities of the province tapped in mode 3 and reaches ProvinceActivity through the
 * listener that created it. A non-empty list moves the picker to level 2, titles it with the
 * province name and rebinds the adapter to the cities. An empty or missing list makes the activity
 * return its result at once.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.AreaResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class CityCallback extends ResponseCallbackImpl<AreaResult> {
	final AreaItemClickListener listener;

	CityCallback(AreaItemClickListener listener) {

		this.listener = listener;
	}

	public void handleCityResult(AreaResult result) {
		if ((result != null) && (result.isSucceeded())) {
			// A province with no cities ends the selection here instead of showing an empty level.
			if (result.areaList == null || result.areaList.size() == 0) {
				listener.activity.returnResult();
				return;
			}
			listener.activity.currentLevel = 2;
			listener.activity.titleBar.setTitle(listener.activity.selectedProvince.name);
			listener.activity.cities = result.areaList;
			listener.activity.provinceAdapter.setAreas(listener.activity.cities);
			listener.activity.provinceAdapter.notifyDataSetChanged();
			return;
		}
	}

	public Object getContextOrFragment() {
		return listener.activity;
	}

	public void onFailed(Throwable e, int code)

	{
	}

	public void onSuccess(AreaResult response) {
		handleCityResult(response);
	}
}
