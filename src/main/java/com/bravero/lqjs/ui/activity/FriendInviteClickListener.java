/*
 * Click handler on the friends screen that opens InviteFriendListActivity with an explicit intent
 * carrying no extras, using the activity as both context and launcher.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Intent;
import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

// 邀请好友
class FriendInviteClickListener extends NoDoubleClickListener {

	final MyFriendActivity activity;
	
	FriendInviteClickListener(MyFriendActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onNoDoubleClick(View view) {
		Intent intent = new Intent(activity, InviteFriendListActivity.class);
		activity.startActivity(intent);
	}

}
