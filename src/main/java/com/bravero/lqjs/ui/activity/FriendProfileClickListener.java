/*
 * Tap handler on a friend row that opens UserProfileActivity for that row's user, using the
 * adapter's activity as context, with repeat taps filtered out by the base class.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class FriendProfileClickListener extends NoDoubleClickListener {
	
	final FriendListAdapter adapter;
	final BaseUser user;
	
	FriendProfileClickListener(FriendListAdapter adapter, BaseUser user) {
		this.adapter = adapter;
		this.user = user;
	}
	
	@Override
	public void onNoDoubleClick(View view) {
		UserProfileActivity.startActivity(adapter.activity, user.id);
	}
}
