/*
 * Delayed step after a contacts sync: it hides the spinner, empties the friend adapter and reloads
 * the list so the list reflects the sync.
 */
package com.bravero.lqjs.ui.activity;

class FriendSyncRunnable implements Runnable {

	final FriendSyncCallback callback;
	
	FriendSyncRunnable(FriendSyncCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.activity.hideLoadingProgress();
		callback.activity.friendAdapter.clearUsers();
		callback.activity.loadFriends();
	}
	
}
