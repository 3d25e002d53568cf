/*
 * Location listener for the launch screen whose success and failure callbacks both do nothing, so
 * any update it receives is dropped.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.ymsdk.location.LocModel;
import com.bravero.ymsdk.location.LocationUpdateListener;

class LaunchLocationListener implements LocationUpdateListener {
	
	final LaunchActivity activity;

	LaunchLocationListener(LaunchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnLocationUpdateSuccess(LocModel loc) {
	}

	@Override
	public void OnLocationFailedWithError(String error) {
	}
}
