/*
 * Handles an unblock tap for one row's user: it records an analytics event, then asks the
 * adapter's activity to unblock that user.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.ymsdk.utility.YmAnalysisUtils;

class UnblockClickListener extends NoDoubleClickListener {
	final BlockedUsersAdapter adapter;
	final BaseUser user;
	
	UnblockClickListener(BlockedUsersAdapter adapter, BaseUser user) {
		this.adapter = adapter;
		this.user = user;
	}
	
	@Override
	public void onNoDoubleClick(View view) {
		// The event id and label are fixed literals passed unchanged to YmAnalysisUtils.
		YmAnalysisUtils.customEventWithLable(adapter.activity, "85", "\u8bbe\u7f6e\u53d6\u6d88\u5c4f\u853d");
		adapter.activity.unblockUser(user);
	}
}
