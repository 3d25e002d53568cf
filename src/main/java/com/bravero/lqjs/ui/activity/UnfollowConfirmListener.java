/*
 * Confirm button handler for the unfollow dialog that sends the delete-friend request for the
 * long-pressed user, with UnfollowCallback handling the reply.
 */
package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

import com.bravero.lqjs.liequnet.api.FriendApis;

class UnfollowConfirmListener implements DialogInterface.OnClickListener {

	final FriendLongClickListener parent;
	
	UnfollowConfirmListener(FriendLongClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		FriendApis.deleteFriend(parent.user.id, 
				new UnfollowCallback(this));
	}

}
