/*
 * Pull-to-refresh listener for MyPubActivity. Pulling down marks the next reply as a first load so
 * it replaces the list; pulling up requests data without that mark.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

//下拉刷新Listener
class MyPubRefreshListener implements OnRefreshListener2<ListView> {

	final MyPubActivity activity;
	
	MyPubRefreshListener(MyPubActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The flag must be set before requestData so that MyPubLoadCallback sees it when the reply
		// arrives.
		activity.firstLoad = true;
		activity.requestData();
	}

	//上拉刷新
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.requestData();
	}
}
