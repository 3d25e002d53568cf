/*
 * Loads the friend list for PrivateSelectFriendActivity from a FriendsResult reply. onSuccess goes
 * to handleResult, which on success rebuilds the activity's allFriends through updateFriendList
 * and then shows the list. The loading progress is hidden after a failed reply too, and in
 * onFailed. updateFriendList is synchronized on this callback.
 */
package com.bravero.lqjs.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.bravero.lqjs.net.http.response.FriendsResult;
import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class FriendsCallback extends ResponseCallbackImpl<FriendsResult>
{
  final PrivateSelectFriendActivity activity;

  FriendsCallback(PrivateSelectFriendActivity selectFriendActivity)
  {
    this.activity = selectFriendActivity;
  }

  /**
   * isRefresh is not read.
   */
  private synchronized void updateFriendList(FriendsResult result, boolean isRefresh)
  {
    // A fresh list is assigned first, so a null or empty reply leaves allFriends empty instead of
    // holding the previous friends.
    this.activity.allFriends = new ArrayList();
    List friendList = result.friendList;
    if ((friendList != null) && (friendList.size() > 0))
    {
      // only friends with a nickname are listed
      Iterator iterator = friendList.iterator();
      BaseUser user;
      while (iterator.hasNext())
      {
        user = (BaseUser)iterator.next();
        if (!TextUtils.isEmpty(user.nickname))
          this.activity.allFriends.add(user);
      }
      // The filtered list goes through filterFriends, and the returned list replaces it before the
      // adapter refreshes.
      this.activity.allFriends = this.activity.filterFriends(this.activity.allFriends);
      this.activity.refreshAdapter();
      this.activity.letterBar.setVisibility(View.VISIBLE);
    }
    else
    {
      // With no friends the empty hint replaces the list view, and the letter bar keeps its
      // current visibility.
      this.activity.emptyHint.setVisibility(View.VISIBLE);
      this.activity.friendListView.setVisibility(View.GONE);
    }
  }

  public void handleResult(FriendsResult result)
  {
    // A reply that did not succeed changes no views except hiding the progress.
    if (result.isSucceeded())
    {
      updateFriendList(result, true);
      this.activity.showFriendList();
    }
    this.activity.hideLoadingProgress();
  }

  public Object getContextOrFragment()
  {
    return this.activity;
  }

  public void onFailed(Throwable e, int code)
  {
    this.activity.hideLoadingProgress();
  }

  public void onSuccess(FriendsResult result)
  {
    handleResult(result);
  }
}
