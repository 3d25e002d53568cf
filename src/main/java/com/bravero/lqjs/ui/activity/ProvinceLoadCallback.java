/*
 * Shows the province list once it loads: a non-empty list is stored, given to the adapter and
 * attached to listView. An empty list ends selection through returnResult, and failures are
 * ignored.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.AreaResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class ProvinceLoadCallback extends ResponseCallbackImpl<AreaResult>
{
	final ProvinceActivity activity;
	ProvinceLoadCallback(final ProvinceActivity activity)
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
				// setAreas runs before setAdapter because the adapter reads its list as soon as it
				// is attached.
				this.activity.provinceAdapter.setAreas(result.areaList);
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
