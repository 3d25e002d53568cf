/*
 * Per-row cache of child views that FriendListAdapter fills once when a row is inflated and reads
 * back from the row's tag afterwards.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.ymsdk.widget.image.WebImageView;

class FriendViewHolder {
	
	final MyFriendActivity activity;
	
	FriendViewHolder(MyFriendActivity activity) {
		this.activity = activity;
	}
	
	LinearLayout container;
	WebImageView avatar;
	TextView nickname;
	TextView description;
	TextView followState;
}
