/*
 * Pull-to-refresh listener for the friend list in which both directions do the same thing: empty
 * the adapter and reload from the activity.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

//下拉刷新
class FriendRefreshListener implements OnRefreshListener2<ListView> {

	final MyFriendActivity activity;
	
	FriendRefreshListener(MyFriendActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		// Clearing comes first because FriendListLoadCallback appends; without it every friend
		// would appear twice.
		activity.friendAdapter.clearUsers();
		activity.loadFriends();
	}

	//上拉刷新
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.friendAdapter.clearUsers();
		activity.loadFriends();
	}

}
