/*
 * Connects the result list's pull gestures to paging: pull-down reloads from offset 0, and pull-up
 * fetches the next page.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class SearchRefreshListener implements OnRefreshListener2<ListView>{
	
	private final SearchLabelResultActivity activity;
	
	SearchRefreshListener(SearchLabelResultActivity activity){
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.page = 0;
		activity.products.clear();
		activity.requestGoods();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-up keeps products and the current page offset, so the response is appended.
		activity.requestGoods();
	}

}
