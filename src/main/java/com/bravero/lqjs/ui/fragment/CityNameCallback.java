/*
 * Handles the reply to a city-name request for NearbyCityFragment. On success it saves the name
 * under "localName", clears the saved "cityName", shows the name and reloads the product list. A
 * failed request changes nothing.
 */
package com.bravero.lqjs.ui.fragment;

import com.bravero.lqjs.net.http.response.CityNameResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.ConfigUtils;

class CityNameCallback extends ResponseCallbackImpl<CityNameResult> {
	final NearbyCityFragment fragment;

	CityNameCallback(NearbyCityFragment fragment) {
		this.fragment = fragment;
	}

	public void handleCityName(CityNameResult result) {
		if (result != null && result.isSucceeded()) {
			ConfigUtils.putString("localName", result.getCityName());
			ConfigUtils.putString("cityName", "");
			// Order matters here: fragment.cityName is set before setCityName and requestData read
			// it.
			fragment.cityName = result.getCityName();
			fragment.setCityName(fragment.cityName);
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
	public void onFinish() {
		super.onFinish();
	}

	@Override
	public void onSuccess(CityNameResult response) {
		handleCityName(response);
	}
}
