/*
 * Drives paging of NearbyCityFragment's product list from pull gestures. Pulling down restarts
 * from the first page, and pulling up asks for more.
 */
package com.bravero.lqjs.ui.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.bravero.lqjs.YmApp;

class ProductListRefreshListener implements
		OnRefreshListener2<ListView> {
	final NearbyCityFragment fragment;

	ProductListRefreshListener(NearbyCityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Mode.BOTH re-enables pull-up, which CityProductCallback turns off when a short page ends
		// the list.
		fragment.pullListView.setMode(Mode.BOTH);
		fragment.pageIndex = 0;
		// This drops any retry that CityProductCallback.onFailed posted, so the retry does not
		// fire alongside this fresh request.
		YmApp.getHandler().removeCallbacks(fragment.loadRunnable);
		fragment.requestData(true, fragment.isLocationMode);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.requestData(false, fragment.isLocationMode);
	}
}
