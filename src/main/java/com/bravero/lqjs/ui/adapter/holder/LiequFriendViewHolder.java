/*
 * Binds one BaseUser to a row whose public view fields the caller sets before use.
 * showGeneralContent writes the names, status icon and avatar, and showFollowContent picks which
 * follow controls show from the logged-in user id, the bound user's follow flags and the requested
 * ShowButtonStatus. setClickListener sends taps on the message and follow buttons to onClick,
 * where a private-message tap while logged out stores that view id in pendingActionId. The bound
 * user can be replaced with setUser, and both show methods read whichever user is current.
 */
package com.bravero.lqjs.ui.adapter.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.ymsdk.widget.image.WebImageView;
import com.bravero.ymsdk.widget.image.processer.ImageProcesserFactory;

/**
 * Holder for list rows which show liequ friends and fans
 */
public class LiequFriendViewHolder implements View.OnClickListener {
    /**
     * This class never looks these views up itself, so they must be assigned before either show
     * method runs.
     */
    public WebImageView headImageView;
    public TextView nickNameTextView;
    public TextView nameTextView;
    public TextView followStatusTextView;
    public ImageView userstatusImageView;
    public ImageView privatemessageImageView;
    public Button   addfollowButton;
    public Button addfollowedButton;
    public TextView sectionTextView;
    public LinearLayout sectionLinearLayout;
    public View topLine;
    public RelativeLayout contentRelativeLayout;

    private Activity activity;
    private BaseUser user;
    private LiequFriendViewHolder.LiequFriendsViewHolderListener viewHolderListener;
    /**
     * Holds the private-message view id after that icon is tapped while logged out.
     */
    private int pendingActionId;
    /**
     * When true, the nickname view shows user.name instead of user.nickname.
     */
    private boolean aliasAsNickname;

    /**
     * AllButton hands the follow display to applyFollowState; ButtonText shows either the follow
     * button or a status text.
     */
    public enum ShowButtonStatus {
        AllButton, // 显示所有button
        ButtonText   // 显示button或者text
    }

    public LiequFriendViewHolder(BaseUser user, Activity activity){
        this.user = user;
        this.activity = activity;
    }

    private void applyFollowState(boolean followed) {
    }

    /**
     * When logged out, records the private-message id as the pending action; when logged in it
     * changes nothing.
     */
    private void promptLoginIfNeeded() {
        if (!LoginUserManager.getInstance().isLogin()){
            pendingActionId = R.id.iv_private_message;
            return;
        }
    }

    public void setAliasAsNickname(boolean aliasAsNickname) {
        this.aliasAsNickname = aliasAsNickname;
    }

    /**
     * The null checks let a layout that lacks some of these buttons still register the rest.
     */
    public void setClickListener(){
        if (privatemessageImageView != null)
            privatemessageImageView.setOnClickListener(this);
        if (addfollowButton != null)
            addfollowButton.setOnClickListener(this);
        if (addfollowedButton != null)
            addfollowedButton.setOnClickListener(this);
    }

    public void setUser(BaseUser user) {
        this.user = user;
    }

    public void setViewHolderListener(LiequFriendViewHolder.LiequFriendsViewHolderListener viewHolderListener) {
        this.viewHolderListener = viewHolderListener;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; the private-message icon goes through the login
        // check.
        switch (v.getId()) {
            case R.id.iv_private_message:
                promptLoginIfNeeded();
                break;
        }
    }

    public void showFollowContent(ShowButtonStatus status) {
        String mId = LoginUserManager.getInstance().getCurrentUserId();
        // TextUtils.isEmpty treats null and "" alike as logged out; the follow button and status
        // text become INVISIBLE, keeping their space, while the followed button is GONE.
        if (TextUtils.isEmpty(mId)) {
            //未登录
            addfollowButton.setVisibility(View.INVISIBLE);
            addfollowedButton.setVisibility(View.GONE);
            followStatusTextView.setVisibility(View.INVISIBLE);
        } else if (mId != null && mId.equals(user.id)) {
            addfollowButton.setVisibility(View.INVISIBLE);
            addfollowedButton.setVisibility(View.GONE);
            if(followStatusTextView !=null)
            followStatusTextView.setVisibility(View.INVISIBLE);
        }  else if (status == ShowButtonStatus.AllButton){
            // The two branches together amount to applyFollowState(user.isFollowedByMe).
            if (!user.isFollowedByMe) {
                applyFollowState(false);
            } else if(user.isFollowedByMe){
                applyFollowState(true);
            }
        } else if (status == ShowButtonStatus.ButtonText){
            addfollowedButton.setVisibility(View.GONE);
            // Mutual follow is checked first, so a user both followed by and following me shows
            // the mutual text, not the plain followed text.
            if (user.isFollowedByMe && user.isFollowingMe) {
                addfollowButton.setVisibility(View.INVISIBLE);
                followStatusTextView.setVisibility(View.VISIBLE);
                followStatusTextView.setText(activity.getString(R.string.each_other_follow));
            } else if (user.isFollowedByMe) {
                addfollowButton.setVisibility(View.INVISIBLE);
                followStatusTextView.setVisibility(View.VISIBLE);
                followStatusTextView.setText(activity.getString(R.string.already_follow));
            } else {
                addfollowButton.setVisibility(View.VISIBLE);
                followStatusTextView.setVisibility(View.INVISIBLE);
                addfollowButton.setText(activity.getString(R.string.follow));
            }
        }
    }

    public void showGeneralContent() {
        if (aliasAsNickname)
            nickNameTextView.setText(user.name);
        else
            nickNameTextView.setText(user.nickname);
        // The name view always shows user.name, independent of aliasAsNickname.
        nameTextView.setText(user.name);
        userstatusImageView.setImageResource(R.drawable.user_person_logo);
        // user.avatar must not be null or this throws; the avatar is requested circle-processed,
        // with the person logo resource passed alongside.
        headImageView.setImageUrl(user.avatar.getImageUrl(), R.drawable.user_person_logo, ImageProcesserFactory.ProcessType.CIRCLE);
    }

    /**
     * Single refresh hook, stored through setViewHolderListener.
     */
    public interface LiequFriendsViewHolderListener {
        void onRefreshView();
    }
}
