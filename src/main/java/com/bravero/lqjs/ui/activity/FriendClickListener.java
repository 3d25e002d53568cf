package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class FriendClickListener extends NoDoubleClickListener
{
  final PrivateSelectFriendListAdapter adapter;
  final int position;

  FriendClickListener(PrivateSelectFriendListAdapter adapter, int index)
  {
    this.adapter = adapter;
    this.position = index;
  }

  public void onNoDoubleClick(View view)
  {
    // The friend is taken, at the row position captured at bind time, from the list the rows show.
    PrivateMsgTalkingActivity.startActivity(this.adapter.activity, adapter.activity.isSearching
        ? adapter.activity.searchResults.get(this.position) : adapter.activity.allFriends.get(this.position));
  }
}
