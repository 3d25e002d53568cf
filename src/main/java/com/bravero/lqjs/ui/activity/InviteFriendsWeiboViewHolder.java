/*
 * Holds one invite row's views and its current user, and handles the row's clicks. A checkbox
 * change adds the user to or removes them from the activity's selectedUsers, then updates the
 * title bar's invite button from the new count. The invite-button path replaces the whole
 * selection with this user and starts the invite at once. The adapter fills the view fields and
 * keeps the user current.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.ymsdk.widget.image.WebImageView;

class InviteFriendsWeiboViewHolder implements View.OnClickListener {
	
	final InviteFriendsWeiboAdapter adapter;
	
	public WebImageView avatarImage;
	public TextView nameText;
	public Button inviteButton;
	public CheckBox checkBox;
	
	// 字母
	public LinearLayout tipLayout;
	public TextView tipText;
	
	// 选择区域
	public RelativeLayout checkLayout;
	public View selectedMarker;

	/**
	 * Replaced by setUser when the adapter rebinds a recycled row, so it always matches the row on
	 * screen.
	 */
	private BaseUser user;

	public InviteFriendsWeiboViewHolder(InviteFriendsWeiboAdapter adapter, BaseUser user) {
		this.adapter = adapter;
		this.user = user;
	}
	
	public void setUser(BaseUser user) {
		this.user = user;
	}
	
	/**
	 * This reads the checkbox after it has already changed, so callers must toggle it first. For
	 * example, a count of 120 shows the invite text followed by "99+", and a count of 0 disables
	 * the button and greys it.
	 */
	private void updateSelection() {
		if (checkBox.isChecked()) {
			adapter.activity.selectedUsers.add(user);
		}
		else {
			adapter.activity.selectedUsers.remove(user);
		}

		int count = adapter.activity.selectedUsers.size();
		if (count > 0) {
			String countText = count > 99 ? "99+" : String.valueOf(count);
			adapter.activity.titleBar.setRightText(adapter.activity.getString(R.string.ymall_invite) + countText);
			adapter.activity.titleBar.getRightButton().setEnabled(true);
			adapter.activity.titleBar.setRightTextColor(R.color.green1);
		}
		else {
			adapter.activity.titleBar.setRightText(adapter.activity.getString(R.string.ymall_invite));
			adapter.activity.titleBar.getRightButton().setEnabled(false);
			adapter.activity.titleBar.setRightTextColor(R.color.gray_2);
		}
	}
	
	/**
	 * Any earlier multi-selection is discarded before inviting.
	 */
	private void selectOnlyThisUser() {
		adapter.activity.selectedUsers.clear();
		adapter.activity.selectedUsers.add(user);
		adapter.activity.inviteUsers();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.contacts_row_invite: {
			selectOnlyThisUser();
			break;
		}
		case R.id.contacts_row_checkbox_layout: {
			// A layout tap does nothing while the checkbox is hidden; otherwise it flips the box
			// by hand and then syncs the selection.
			if (checkBox.getVisibility() == View.VISIBLE) {
				if (checkBox.isChecked()) {
					checkBox.setChecked(false);
				}
				else {
					checkBox.setChecked(true);
				}

				updateSelection();
			}
			
			break;
		}
		// A direct checkbox tap has already flipped the box, so only the sync is needed.
		case R.id.contacts_row_check: {
			updateSelection();
			break;
		}
		}
	}
}
