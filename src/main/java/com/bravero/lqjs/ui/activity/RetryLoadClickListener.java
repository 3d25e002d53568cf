/*
 * Reload control on the blocked-users error footer: a tap reruns the blocked-users load as a
 * refresh, the same as pulling down.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class RetryLoadClickListener extends NoDoubleClickListener {
	final BlockedUsersLoadCallback owner;
	
	RetryLoadClickListener(BlockedUsersLoadCallback owner) {
		this.owner = owner;
	}
	
	@Override
	public void onNoDoubleClick(View v) {
		owner.activity.loadBlockedUsers(true);
    }
}
