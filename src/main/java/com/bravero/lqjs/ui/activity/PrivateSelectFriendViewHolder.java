/*
 * Holds the looked-up views of one friend row and the user it currently shows.
 * PrivateSelectFriendListAdapter creates one holder each time it inflates a row, stores it as the
 * view's tag and reads it back when the row is recycled. It then calls setUser so the holder
 * follows the row's new position.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.ymsdk.widget.image.WebImageView;

class PrivateSelectFriendViewHolder extends NoDoubleClickListener
{
  public WebImageView avatar;
  public TextView nickname;
  final PrivateSelectFriendListAdapter adapter;
  public LinearLayout sectionHeader;
  public TextView sectionTitle;
  public RelativeLayout itemContainer;
  private BaseUser user;
  public View divider;

  public PrivateSelectFriendViewHolder(PrivateSelectFriendListAdapter adapter, BaseUser user)
  {
    this.adapter = adapter;
    this.user = user;
  }

  public void setUser(BaseUser user)
  {
    this.user = user;
  }

  public void onNoDoubleClick(View view)
  {
    switch (view.getId())
    {
    default:
    }
  }
}
