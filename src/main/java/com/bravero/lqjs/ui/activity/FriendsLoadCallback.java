/*
 * Handles the friend-list response that fills InviteFriendsActivity's contacts. A succeeded result
 * is filtered, sorted by the activity and shown with the letter bar visible. An empty friend list
 * shows the empty view and hides the list. Progress is hidden after every success or failure.
 */
package com.bravero.lqjs.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.bravero.lqjs.net.http.response.FriendsResult;
import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载好友的回调方法
 * 
 */
class FriendsLoadCallback extends ResponseCallbackImpl<FriendsResult> {
    final InviteFriendsActivity activity;

    FriendsLoadCallback(InviteFriendsActivity activity) {
        this.activity = activity;
    }


    private synchronized void showFriends(FriendsResult friendsResult, final boolean needUpload) {
    
        // A new list replaces the old one on each response, so stale contacts never remain.
        activity.contacts = new ArrayList<BaseUser>();

        List<BaseUser> friends = friendsResult.friendList;
        if (friends != null && friends.size() > 0) {
            for (BaseUser contactUser : friends) {
                // Users missing a name or mobile number are dropped; a name is needed because
                // ContactsSectionAdapter reads name.charAt(0). E.g. of three returned users, one
                // without a mobile leaves two rows.
                if (!TextUtils.isEmpty(contactUser.name) && !TextUtils.isEmpty(contactUser.mobile)) {
                    activity.contacts.add(contactUser);
                }
            }
            activity.contacts = activity.sortAdapter(activity.contacts);
            activity.refreshList();
            activity.letterBar.setVisibility(View.VISIBLE);
        } else {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);
        }
        
    
    }

    public void handleResult(FriendsResult friendsResult) {
        if (friendsResult.isSucceeded()) {
            showFriends(friendsResult, true);
            activity.refreshState();
        }
        
        activity.hideLoadingProgress();
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onFailed(Throwable ex, int errorcode) {
        activity.hideLoadingProgress();
    }

    @Override
    public void onSuccess(FriendsResult result) {
        handleResult(result);
    }
}
