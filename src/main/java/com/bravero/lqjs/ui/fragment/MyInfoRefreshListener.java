/*
 * Pulling down MyFragment's scroll view sends a new user-info request, and its reply goes to the
 * fragment's selfResultCallback.
 */
package com.bravero.lqjs.ui.fragment;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.bravero.lqjs.liequnet.api.MyApis;

class MyInfoRefreshListener implements OnRefreshListener<ScrollView> {
	final MyFragment fragment;

	MyInfoRefreshListener(MyFragment myFrag) {
		fragment = myFrag;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		MyApis.requestMyInfo(fragment.selfResultCallback);
	}
}
