/*
 * List adapter for the friends screen, backed by a user list that the activity fills in pages.
 * Each row shows an avatar, a nickname, a follow-state label and, for two user types, a
 * description line. Each row also gets a tap handler that opens the profile and a long-press
 * handler that offers to unfollow. reset must run before any other use, because the list starts
 * out null.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.ymsdk.widget.image.WebImageView;
import com.bravero.ymsdk.widget.image.processer.ImageProcesserFactory.ProcessType;

import java.util.ArrayList;

class FriendListAdapter extends BaseAdapter {

	final MyFriendActivity activity;
	
	/**
	 * Null until reset() runs; addUsers, clearUsers, getCount and getItem all rely on it.
	 */
	private ArrayList<BaseUser> users;
	
	FriendListAdapter(MyFriendActivity activity) {
		this.activity = activity;
	}
	
	public void reset() {
		users = new ArrayList<BaseUser>();
	}
	
	public void addUsers(ArrayList<BaseUser> users) {
		this.users.addAll(users);
	}
	
	public void clearUsers() {
		this.users.clear();
	}
	
	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change whenever the list is reloaded.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View conventView, ViewGroup parent) {
		FriendViewHolder holder = null;
		// Holder pattern: child views are looked up once when a row is inflated, then reused
		// through the row's tag on recycled rows.
		if(conventView == null) {
			holder = new FriendViewHolder(activity);
			conventView = LayoutInflater.from(activity).inflate(R.layout.activity_my_friend_list_item, null);
			holder.container = (LinearLayout) conventView.findViewById(R.id.friend_container);
			holder.avatar = (WebImageView) conventView.findViewById(R.id.avatar);
			holder.nickname = (TextView) conventView.findViewById(R.id.nickname);
			holder.description = (TextView) conventView.findViewById(R.id.description);
			holder.followState = (TextView) conventView.findViewById(R.id.followState);
			conventView.setTag(holder);
		} else {
			holder = (FriendViewHolder) conventView.getTag();
		}
		BaseUser user = users.get(position);
		holder.avatar.setImageUrl(user.avatar.getImageUrl(), R.drawable.default_avatar_70px, ProcessType.CIRCLE);
		holder.nickname.setText(user.nickname);
		// Both branches set the text and the drawable, because a recycled row may still carry the
		// other branch's icon.
		if ((user.isFriend())) {
			holder.followState.setText("关注");
			holder.followState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.friend_follow_state_gray, 0, 0, 0);
		} else {
			holder.followState.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			holder.followState.setText("已关注");
		}
		if (user.userType == 100) {
			holder.description.setVisibility(View.VISIBLE);
			if(user.description != null) {
				holder.description.setText(user.description);
			} else {
				holder.description.setText("");
			}
			holder.description.setCompoundDrawablesWithIntrinsicBounds(R.drawable.about_sina, 0, 0, 0);
		} else if (user.userType == 200) {
			holder.description.setVisibility(View.VISIBLE);
			if(user.name != null) {
				holder.description.setText(user.name);
			} else {
				holder.description.setText("");
			}
			holder.description.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sina_current_user_info_normal, 0, 0, 0);
		} else {
			// Any other user type hides the line, so a row recycled from type 100 or 200 shows no
			// stale text.
			holder.description.setVisibility(View.GONE);
		}
		
		// New listeners are attached on every bind, so a recycled row acts on the user it now
		// shows.
		holder.container.setOnClickListener(new FriendProfileClickListener(this, user));
		holder.container.setOnLongClickListener(new FriendLongClickListener(this, user));
		
		return conventView;
	}

}
