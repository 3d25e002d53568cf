/*
 * Holds the avatar, name and unblock views of one inflated blocked-user row, so
 * BlockedUsersAdapter can reuse them without looking them up again.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.TextView;

import com.bravero.ymsdk.widget.image.WebImageView;

class BlockedUserViewHolder {
    
	final BlockUsersListActivity activity;
	
	BlockedUserViewHolder(BlockUsersListActivity activity) {
		this.activity = activity;
	}
    
    WebImageView avatarView;
    TextView nameView;
    TextView unblockView;
    
}
