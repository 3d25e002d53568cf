/*
 * Reloads the province list with the same handling as the first load: a non-empty list is stored,
 * set on the adapter and attached to listView, an empty one calls returnResult, and failures
 * change nothing.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.AreaResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class ProvinceReloadCallback extends ResponseCallbackImpl<AreaResult>
{
	final ProvinceActivity activity;
	ProvinceReloadCallback(final ProvinceActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	public void handleAreaResult(AreaResult result)
	{
		if(result != null && result.isSucceeded())
		{
			if(result.areaList != null && result.areaList.size() != 0)
			{
				this.activity.provinces = result.areaList;
				this.activity.provinceAdapter.setAreas(result.areaList);
				// Setting the adapter again, rather than notifying it, makes the list redraw from
				// the new provinces.
				this.activity.listView.setAdapter(this.activity.provinceAdapter);
			}
			else
			{
				this.activity.returnResult();
			}
		}
	}
	
	@Override
	public Object getContextOrFragment()
	{
		return this.activity;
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
