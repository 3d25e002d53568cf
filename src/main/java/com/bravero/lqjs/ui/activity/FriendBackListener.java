/*
 * Back-button handler for the friends screen that closes the activity, with rapid repeat taps
 * filtered out by the base class.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

//返回按钮
class FriendBackListener extends NoDoubleClickListener {

	final MyFriendActivity activity;
	
	FriendBackListener(MyFriendActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onNoDoubleClick(View view) {
		activity.finish();
	}

}
