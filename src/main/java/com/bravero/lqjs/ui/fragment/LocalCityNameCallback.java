/*
 * Handles the city name resolved for the current position. On success it sets the fragment's
 * cityName, saves it under "localName" and reloads the product list for the current location mode.
 * Unlike CityNameCallback, it leaves the saved "cityName" and the displayed name alone, and it
 * ignores failures.
 */
package com.bravero.lqjs.ui.fragment;

import com.bravero.lqjs.net.http.response.CityNameResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.ConfigUtils;

class LocalCityNameCallback extends ResponseCallbackImpl<CityNameResult> {
	final NearbyCityFragment fragment;

	LocalCityNameCallback(NearbyCityFragment fragment) {
		this.fragment = fragment;
	}

	public void handleCityName(CityNameResult result) {
		if (result != null && result.isSucceeded()) {
			fragment.cityName = result.getCityName();
			ConfigUtils.putString("localName", result.getCityName());// 定位城市
			fragment.requestData(true, fragment.isLocationMode);
		}
	}

	@Override
	public Object getContextOrFragment() {
		return fragment;
	}

	@Override
	public void onFailed(Throwable error, int code) {
	}

	@Override
	public void onSuccess(CityNameResult response) {
		handleCityName(response);
	}
}
