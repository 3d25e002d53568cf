/*
 * Routes the two pull-to-refresh gestures of the blocked-users list to the activity's
 * loadBlockedUsers. Pulling down passes true and pulling up passes false, so the activity decides
 * what each load fetches.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class BlockUsersRefreshListener implements OnRefreshListener2<ListView> {
	final BlockUsersListActivity activity;
	
	BlockUsersRefreshListener(BlockUsersListActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		
    	// The boolean is the only difference between the two gestures; RetryLoadClickListener
    	// passes true as well.
    	activity.loadBlockedUsers(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		
    	activity.loadBlockedUsers(false);
    }
}
