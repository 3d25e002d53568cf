/*
 * Opens PrivateSelectFriendActivity from MessagesFragment with request code 1, so the selection
 * comes back to the fragment's onActivityResult under that code.
 */
package com.bravero.lqjs.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.bravero.lqjs.ui.activity.PrivateSelectFriendActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class FriendSelectClickListener extends NoDoubleClickListener {

  final MessagesFragment fragment;

  FriendSelectClickListener(MessagesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onNoDoubleClick(View v) {
    // The fragment must be attached, because getActivity() is dereferenced here.
    Intent intent = new Intent(fragment.getActivity().getApplicationContext(), PrivateSelectFriendActivity.class);
    fragment.startActivityForResult(intent, 1);
  }
}
