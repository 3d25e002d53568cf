/*
 * Ends the pull-to-refresh state of the blocked-users list; BlockedUsersLoadCallback posts it with
 * a one-second delay after a failure.
 */
package com.bravero.lqjs.ui.activity;

class RefreshCompleteRunnable implements Runnable {
	final BlockedUsersLoadCallback owner;
	
	RefreshCompleteRunnable(BlockedUsersLoadCallback owner) {
		this.owner = owner;
	}
	
	@Override
    public void run() {
    	owner.activity.listView.onRefreshComplete();
    }

}
