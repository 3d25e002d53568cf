/*
 * Closes NearbyMoreProductActivity on click; NoDoubleClickListener delivers the click through
 * onNoDoubleClick.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

/**
 * 退出页面的单击事件
 */
class FinishClickListener extends NoDoubleClickListener
{
	FinishClickListener(NearbyMoreProductActivity activity)
	{
		this.activity = activity;
	}
	
	final NearbyMoreProductActivity activity;
	
	@Override
	public void onNoDoubleClick(View v)
	{
		activity.finish();
	}
}
