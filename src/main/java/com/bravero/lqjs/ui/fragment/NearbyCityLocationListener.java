/*
 * Reacts to a location lookup for NearbyCityFragment. Both outcomes first hide the loading
 * indicator. A failure then sends the user to pick a city by hand, and a success hands the
 * LocModel to applyLocation.
 */
package com.bravero.lqjs.ui.fragment;

import com.bravero.lqjs.ui.activity.BaseActivity;
import com.bravero.ymsdk.location.LocModel;
import com.bravero.ymsdk.location.LocationUpdateListener;

class NearbyCityLocationListener implements LocationUpdateListener {
	final NearbyCityFragment fragment;

	NearbyCityLocationListener(NearbyCityFragment aFrag) {
		fragment = aFrag;
	}

	@Override
	public void OnLocationFailedWithError(String error) {
		((BaseActivity) fragment.getActivity()).hideLoadingProgress();
		fragment.openCitySelector();
	}

	@Override
	public void OnLocationUpdateSuccess(LocModel loc) {
		((BaseActivity) fragment.getActivity()).hideLoadingProgress();
		fragment.applyLocation(loc);
	}
}
