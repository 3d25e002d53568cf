/*
 * Receives location updates for the publish screen: stores the location, shows its text, and
 * starts a point-of-interest lookup whose result PoiSearchCallback saves to the activity.
 */
package com.bravero.lqjs.ui.activity;

import android.text.TextUtils;

import com.bravero.lqjs.R;
import com.bravero.lqjs.utility.PoiUtils;
import com.bravero.ymsdk.location.LocModel;
import com.bravero.ymsdk.location.LocationUpdateListener;

class PublicProductLocationListener implements LocationUpdateListener
{
	final PublicProductActivity activity;
	PublicProductLocationListener(final PublicProductActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void OnLocationFailedWithError(String error)
	{
	}
	
	@Override
	public void OnLocationUpdateSuccess(LocModel locModel)
	{
		this.activity.locModel = locModel;
		// An empty location keeps the field's earlier text and color.
		if(!TextUtils.isEmpty(locModel.getLocation()))
		{
			this.activity.locationText.setText(locModel.getLocation());
			this.activity.locationText.setTextColor(this.activity.getResources().getColor(
					R.color.ym_text_color));
		}
		this.activity.addressDetail = "gcj02";
		// Runs asynchronously: poi stays unset until the search calls back, and location errors
		// are ignored.
		PoiUtils.getPoiAsync(this.activity, locModel, new PoiSearchCallback(this));
	}
}
