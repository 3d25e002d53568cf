/*
 * Holds the views of one invite row and acts as their click listener, updating the activity's
 * shared selectedUsers and the title bar's send button. InviteFriendsAdapter resets the user field
 * whenever the row is recycled, so clicks act on the user currently shown. Checkbox and row taps
 * toggle the selection; the invite button replaces the selection with this user and sends at once.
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

class InviteFriendViewHolder implements android.view.View.OnClickListener{
    final InviteFriendsAdapter adapter;
    public WebImageView avatarView;
    public TextView nameView;
    public Button inviteButton;
    public CheckBox checkBox;
    public LinearLayout sectionHeader;
    public TextView sectionLetter;
    public RelativeLayout rowLayout;
    public View divider;
    private BaseUser user;

    public InviteFriendViewHolder(InviteFriendsAdapter adapter, BaseUser user) {
        this.adapter = adapter;
        this.user = user;
    }
public void setUser(BaseUser user) {
        
        this.user = user;
    }
    @Override
    public void onClick(View v) {
        // The checkbox has already flipped itself by the time its click arrives, so that case only
        // syncs the selection; a row tap flips the checkbox by hand first, and only while it is
        // visible.
        switch (v.getId()) {
            case R.id.checkbox_weibo:
                updateSelection();
                break;
            case R.id.button_invite:
                selectOnly();
                break;
            case R.id.row_layout:
                if (checkBox.getVisibility() == View.VISIBLE) {
                    if (checkBox.isChecked()) {
                        checkBox.setChecked(false);
                    } else {
                        checkBox.setChecked(true);
                    }
                    updateSelection();
                }
                break;
            default:
                break;
        }
    }
    
    /**
     * Adds or removes the user according to the checkbox, then labels the send button with the
     * count, shown as 99+ above 99. E.g. 5 selected shows the send_invite text followed by 5; with
     * none selected the button is disabled and shows the plain text.
     */
    private void updateSelection() {
        if (checkBox.isChecked()) {
            adapter.activity.selectedUsers.add(user);
        } else {
            adapter.activity.selectedUsers.remove(user);
        }
        int count = adapter.activity.selectedUsers.size();
        if (count > 0) {
            String text = "";
            if (count > 99) {
                text = "99+";
            } else {
                text = String.valueOf(count);
            }
            
            adapter.activity.titleBar.setRightText(adapter.activity.getString(R.string.send_invite) + text);
            adapter.activity.titleBar.getRightButton().setEnabled(true);
            adapter.activity.titleBar.setRightTextColor(R.color.bg_orail);
        } else {
            adapter.activity.titleBar.setRightText(adapter.activity.getString(R.string.send_invite));
            adapter.activity.titleBar.getRightButton().setEnabled(false);
            adapter.activity.titleBar.setRightTextColor(R.color.bg_orail);
        }
    }
    
    private void selectOnly() {
        adapter.activity.selectedUsers.clear();
        adapter.activity.selectedUsers.add(user);
        
        adapter.activity.sendSmsInvite();
    }
}
