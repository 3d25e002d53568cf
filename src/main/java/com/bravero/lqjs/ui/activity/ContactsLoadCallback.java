/*
 * Handles the response of a friend-list request for InviteFriendsActivity. A succeeded result
 * replaces the activity's sinaFriends with the returned friends, sorted by the activity, then
 * refreshes the list and state. An empty friend list shows the empty view and hides the list
 * instead. Loading progress is hidden after every success or failure callback.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.http.response.FriendsResult;
import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

import java.util.ArrayList;
import java.util.List;

class ContactsLoadCallback extends ResponseCallbackImpl<FriendsResult> {
    final InviteFriendsActivity activity;

    ContactsLoadCallback(InviteFriendsActivity activity) {
        this.activity = activity;
    }
    /**
     * A fresh list is built on each call, so a later response replaces earlier friends instead of
     * adding to them.
     */
    private synchronized void showContacts(FriendsResult result, final boolean needUpload) {
        activity.sinaFriends = new ArrayList<BaseUser>();

        List<BaseUser> friends = result.friendList;
        if (friends != null && friends.size() > 0) {
            activity.sinaFriends.addAll(friends);
            activity.sinaFriends = activity.sortAdapter(activity.sinaFriends);
            activity.refreshList();
        } else {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);
        }
    
    }

    public void handleResult(FriendsResult result) {
        // A null or unsucceeded result leaves the list untouched, but progress is still hidden
        // below.
        if (result != null && result.isSucceeded()) {
            showContacts(result, true);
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
