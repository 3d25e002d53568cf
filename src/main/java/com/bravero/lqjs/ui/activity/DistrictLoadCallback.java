/*
 * Handles the district list loaded after a city is picked: a non-empty list moves the picker to
 * level 3, titled with the city, and shows the districts. An empty list ends selection through
 * returnResult, and failures leave the screen unchanged.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.AreaResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class DistrictLoadCallback extends ResponseCallbackImpl<AreaResult>
{

	final AreaItemClickListener owner;

	DistrictLoadCallback(AreaItemClickListener owner)
	{
		super();
		this.owner = owner;
	}

	public void handleAreaResult(AreaResult result)
	{
		if(result != null && result.isSucceeded())
		{
			if(result.areaList != null && result.areaList.size() != 0)
			{
				this.owner.activity.currentLevel = 3;
				this.owner.activity.titleBar.setTitle(this.owner.activity.selectedCity.name);
				// The list is stored before setAreas so the activity and the adapter share one
				// list.
				this.owner.activity.districts = result.areaList;
				this.owner.activity.provinceAdapter.setAreas(this.owner.activity.districts);
				this.owner.activity.provinceAdapter.notifyDataSetChanged();
			}
			else
			{
				this.owner.activity.returnResult();
			}
		}
	}

	@Override
	public Object getContextOrFragment()
	{
		return this.owner.activity;
	}

	@Override
	public void onFailed(Throwable throwable, int err_code)
	{
	}

	@Override
	public void onSuccess(AreaResult data)
	{
		handleAreaResult(data);
	}

}
