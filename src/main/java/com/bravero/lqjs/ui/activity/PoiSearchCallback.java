/*
 * Stores the point of interest found for the current location in the activity's poi field.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.model.BasePoi;
import com.bravero.lqjs.utility.PoiUtils;

class PoiSearchCallback implements PoiUtils.OnLQPoiSearchListener
{
	final PublicProductLocationListener parent;
	PoiSearchCallback(PublicProductLocationListener parent)
	{
		this.parent = parent;
	}
	
	@Override
	public void onPoiSearched(BasePoi poi)
	{
		this.parent.activity.poi = poi;
	}

}
