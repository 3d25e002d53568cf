/*
 * Pull-to-refresh listener for the favorites list that forwards each pull direction to the
 * activity, passing the refresh view along.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

//下拉
class FavoritesRefreshListener implements OnRefreshListener2<ListView> {

	final MyFavoritesActivity activity;
	
	FavoritesRefreshListener(MyFavoritesActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		// Paging and reset decisions are made in the activity's onListPullDown and onListPullUp,
		// not here.
		activity.onListPullDown(refreshView);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.onListPullUp(refreshView);
	}

}
