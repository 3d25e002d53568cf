/*
 * Receives the districts of the city tapped in mode 3 and reaches ProvinceActivity through the
 * listener that created it. A non-empty list moves the picker to level 3, titles it with the city
 * name and rebinds the adapter to the districts. An empty or missing list makes the activity
 * return its result at once.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.AreaResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class DistrictCallback extends ResponseCallbackImpl<AreaResult> {
	final AreaItemClickListener listener;

	DistrictCallback(AreaItemClickListener listener) {

		this.listener = listener;
	}

	public void handleDistrictResult(AreaResult result) {
		if ((result != null) && (result.isSucceeded())) {
			// A city with no districts ends the selection here, since level 3 would have nothing
			// to show.
			if (result.areaList == null || result.areaList.size() == 0) {
				listener.activity.returnResult();
				return;
			}
			listener.activity.currentLevel = 3;
			listener.activity.titleBar.setTitle(listener.activity.selectedCity.name);
			listener.activity.districts = result.areaList;
			listener.activity.provinceAdapter.setAreas(listener.activity.districts);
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
		handleDistrictResult(response);
	}
}
