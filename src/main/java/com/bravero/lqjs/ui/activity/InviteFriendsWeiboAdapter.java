/*
 * Builds list rows for the invite screen in checkbox mode. Each row's user comes from
 * activity.filteredUsers while activity.searching is true, and from activity.sinaFriends
 * otherwise. Each inflated row stores an InviteFriendsWeiboViewHolder in its tag, which holds the
 * row's views and current user and handles its clicks. Rows are reused through convertView and
 * rebound on every call. The pinned header view is produced by getView and then has its check area
 * hidden.
 */
package com.bravero.lqjs.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.ymsdk.widget.image.WebImageView;
import com.bravero.ymsdk.widget.image.processer.ImageProcesserFactory.ProcessType;

import java.util.List;

class InviteFriendsWeiboAdapter extends ContactsSectionAdapter {

	/**
	 * Shared with every holder; it supplies the user lists, the searching flag and the
	 * selectedUsers collection that rows read and change.
	 */
	final InviteFriendsActivity activity;
	
	public InviteFriendsWeiboAdapter(InviteFriendsActivity context, List<BaseUser> users) {
		super(context, users);
		this.activity = context;
	}
	
	@Override
	public View getPinnedView(int position, View convertView, ViewGroup parent) {
		// This relies on getView always leaving an InviteFriendsWeiboViewHolder in the tag; the
		// cast fails if any other row type is returned.
		View v = getView(position, convertView, parent);
		InviteFriendsWeiboViewHolder holder = (InviteFriendsWeiboViewHolder) v.getTag();
		holder.checkLayout.setVisibility(View.GONE);	// 悬浮条的多选框隐藏
		
		return v;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View ret = null;
		
		InviteFriendsWeiboViewHolder holder;
		// The position must be valid for whichever list the searching flag selects; the other list
		// is not checked.
		BaseUser user = activity.searching ? activity.filteredUsers.get(position) : activity.sinaFriends.get(position);
		if (convertView == null) {
			// The user is captured at creation; reused rows get it through setUser below, so a
			// click always acts on the row's current user.
			holder = new InviteFriendsWeiboViewHolder(this, user);
			ret = activity.getLayoutInflater().inflate(R.layout.contacts_item_row, null);
			LinearLayout layout = (LinearLayout) ret;
			
			holder.avatarImage = (WebImageView) layout.findViewById(R.id.contacts_row_avatar);
			holder.nameText = (TextView) layout.findViewById(R.id.contacts_row_name);
			holder.inviteButton = (Button) layout.findViewById(R.id.contacts_row_invite);
			holder.inviteButton.setText(activity.getString(R.string.ymall_invite));
			holder.inviteButton.setOnClickListener(holder);
			// In this adapter the invite button and the letter tip are always hidden; each row
			// shows only its avatar, name and checkbox.
			holder.inviteButton.setVisibility(View.GONE);
			holder.checkBox = (CheckBox) layout.findViewById(R.id.contacts_row_check);
			holder.checkBox.setOnClickListener(holder);
			holder.tipLayout = (LinearLayout) layout.findViewById(R.id.contacts_row_tip);
			holder.tipLayout.setVisibility(View.GONE);

			holder.tipText = (TextView) layout.findViewById(R.id.contacts_row_tip_text);
			holder.tipText.setVisibility(View.GONE);

			holder.checkLayout = (RelativeLayout) layout.findViewById(R.id.contacts_row_checkbox_layout);
			// Taps on the checkbox and on its surrounding layout both go to the holder, which
			// toggles the box itself when the layout is tapped.
			holder.checkLayout.setOnClickListener(holder);

			holder.selectedMarker = layout.findViewById(R.id.contacts_row_selected_marker);
			
			// The tag is how both the reuse branch and getPinnedView find this holder again.
			ret.setTag(holder);
		}
		else {
			ret = convertView;
			holder = (InviteFriendsWeiboViewHolder) ret.getTag();
			holder.setUser(user);
		}
		
		getItemViewType(position);
		
		holder.nameText.setText(user.name);
		
		// getAvatar() must not be null here. A null or empty URL shows the default avatar;
		// otherwise the URL loads as a circle, with the default avatar as its placeholder.
		String avatarUrl = user.getAvatar().getImageUrl();
		if (!TextUtils.isEmpty(avatarUrl)) {
			holder.avatarImage.setImageUrl(avatarUrl, R.drawable.default_avatar, ProcessType.CIRCLE);
		}
		else
			holder.avatarImage.setImageResource(R.drawable.default_avatar);
		
		// Visibility is reset on every bind because a recycled row may carry state from an earlier
		// position.
		holder.inviteButton.setVisibility(View.GONE);
		holder.checkBox.setVisibility(View.VISIBLE);

		// The checked state is recomputed from selectedUsers on every bind, which uses BaseUser
		// equality, so a recycled row never keeps an earlier user's check.
		if (activity.selectedUsers != null && activity.selectedUsers.contains(user))
			holder.checkBox.setChecked(true);
		else
			holder.checkBox.setChecked(false);
		
		// Only the first row of search results shows the marker; every other row, and every row
		// when not searching, has it hidden.
		if (activity.searching && position == 0) {
			holder.selectedMarker.setVisibility(View.VISIBLE);
		}
		else {
			holder.selectedMarker.setVisibility(View.GONE);
		}
		
		return ret;
	}
}
