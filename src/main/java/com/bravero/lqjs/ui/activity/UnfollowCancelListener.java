/*
 * Cancel button handler for the unfollow dialog; pressing it sends no request and changes no data.
 */
package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

class UnfollowCancelListener implements DialogInterface.OnClickListener {

	final FriendLongClickListener parent;
	
	UnfollowCancelListener(FriendLongClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
