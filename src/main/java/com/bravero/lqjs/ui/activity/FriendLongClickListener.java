/*
 * Long-press handler on a friend row that shows an unfollow confirmation dialog. Confirming calls
 * the delete API for this row's user through UnfollowConfirmListener; cancelling sends nothing.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.lqjs.utility.DialogUtils;

class FriendLongClickListener implements View.OnLongClickListener {

	final FriendListAdapter adapter;
	final BaseUser user;
	
	FriendLongClickListener(FriendListAdapter adapter, BaseUser user) {
		this.adapter = adapter;
		this.user = user;
	}
	
	@Override
	public boolean onLongClick(View v) {
		UnfollowCancelListener onCancelListener = new UnfollowCancelListener(this);
		UnfollowConfirmListener onConfirmListener = new UnfollowConfirmListener(this);
		String message = "取消关注后，您的关注中将不再出现TA的好友的发布";
		DialogUtils.showDialog(adapter.activity, "取消关注", message, "确认", onConfirmListener, "取消", onCancelListener);
		// Returning true consumes the long press, so the row's click listener does not also fire.
		return true;
	}

}
