package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class FriendClickListener extends NoDoubleClickListener
{
  final FriendListAdapter2 adapter;
  final int position;

  FriendClickListener(FriendListAdapter2 adapter, int index)
  {
    this.adapter = adapter;
    this.position = index;
  }

  public void onNoDoubleClick(View view)
  {
    // The friend is taken from allFriends at the row position captured at bind time.
    PrivateMsgTalkingActivity.startActivity(this.adapter.activity4, (BaseUser)adapter.activity4.allFriends.get(this.position));
  }
}
