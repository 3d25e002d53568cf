/*
 * Connects the pull-to-refresh list to NearbyMoreProductActivity. Pulling down calls loadProducts
 * with true and pulling up calls it with false; the activity decides what each flag means.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class NearbyMoreProductPullRefreshListener implements OnRefreshListener2<ListView>
{
	NearbyMoreProductPullRefreshListener(NearbyMoreProductActivity activity)
	{
		this.activity = activity;
	}
	
	final NearbyMoreProductActivity activity;
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		activity.loadProducts(true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		activity.loadProducts(false);
	}
}
