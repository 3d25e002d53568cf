/*
 * Builds rows for InviteFriendsActivity on top of ContactsSectionAdapter's data and section logic.
 * Every row uses one layout holding a section header and a user row. getView shows the header with
 * its letter on SECTION positions and hides it elsewhere, binds the name and the checkbox state
 * from selectedUsers, and hides the avatar and invite button. getPinnedView reuses that row with
 * the user part hidden, so the pinned view shows only the header.
 */
package com.bravero.lqjs.ui.activity;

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

import java.util.List;

/**
 * 邀请好友界面的adapter
 * 
 */
class InviteFriendsAdapter extends ContactsSectionAdapter {
    public InviteFriendsAdapter(InviteFriendsActivity activity, List list) {
        super(activity, list);
    }
    @Override
    public View getPinnedView(int position, View convertView, ViewGroup parent) {
        View view = getView(position, convertView, parent);
        InviteFriendViewHolder holder = (InviteFriendViewHolder) view.getTag();
        holder.rowLayout.setVisibility(View.GONE);
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Taken from filteredUsers while searching, the same source as getCount, so the position
        // matches the list on screen.
        final BaseUser user;
        if (activity.searching) {
            user = activity.filteredUsers.get(position);
        } else {
            user = list.get(position);
        }

        InviteFriendViewHolder holder;
        // A fresh row gets a holder that is also the click listener of the checkbox, invite button
        // and row; a recycled row keeps those listeners and only swaps in the new user.
        if (convertView == null) {
            holder = new InviteFriendViewHolder(this, user);
            convertView = activity.getLayoutInflater().inflate(R.layout.invite_friend_view, null);
            holder.avatarView = (WebImageView) convertView.findViewById(R.id.friend_avatar);
            holder.avatarView.setVisibility(View.GONE);
            holder.nameView = (TextView) convertView.findViewById(R.id.friend_name);
            holder.inviteButton = (Button) convertView.findViewById(R.id.button_invite);
            holder.inviteButton.setText(activity.getString(R.string.send_invite));
            holder.inviteButton.setOnClickListener(holder);
            holder.inviteButton.setVisibility(View.GONE);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox_weibo);
            holder.checkBox.setOnClickListener(holder);
            holder.sectionHeader = (LinearLayout) convertView.findViewById(R.id.ll_section_header);
            holder.sectionLetter = (TextView) convertView.findViewById(R.id.tv_section_header);
            holder.rowLayout = (RelativeLayout)convertView.findViewById(R.id.row_layout);
            holder.rowLayout.setOnClickListener(holder);
            holder.divider = convertView.findViewById(R.id.search_list_divider);
            convertView.setTag(holder);
        } else {
            holder = (InviteFriendViewHolder) convertView.getTag();
            holder.setUser(user);
        }
        
        if (getItemViewType(position) == InviteFriendsActivity.SECTION) {
            holder.sectionHeader.setVisibility(View.VISIBLE);
            holder.sectionLetter.setText(getSectionName(position));
        } else {
            holder.sectionHeader.setVisibility(View.GONE);
        }
        holder.nameView.setText(user.name);
        holder.inviteButton.setVisibility(View.GONE);
        holder.checkBox.setVisibility(View.VISIBLE);
        // Checked state is set on every bind because a recycled checkbox keeps whatever state its
        // previous user had.
        if (activity.selectedUsers != null && activity.selectedUsers.contains(user)) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        
        // While searching only the first row shows the divider; the sectioned list shows none.
        if (activity.searching) {
            if (position == 0) {
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.divider.setVisibility(View.GONE);            	
            }
        } else {
            holder.divider.setVisibility(View.GONE);
        }
        
        return convertView;
    }
}
