/*
 * Retry handler for the error view that FriendListLoadCallback.onFailed adds under the header.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class FriendEmptyRetryListener extends NoDoubleClickListener {
	
	final FriendListLoadCallback parent;
	
	FriendEmptyRetryListener(FriendListLoadCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onNoDoubleClick(View view) {
		// The list is shown again because onFailed hid it, and this happens before the reload
		// starts.
		parent.activity.listView.setVisibility(View.VISIBLE);
		parent.activity.loadFriends();
	}
	
}
