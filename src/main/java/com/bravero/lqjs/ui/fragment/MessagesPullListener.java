/*
 * Forwards pull-down and pull-up gestures on the messages list to MessagesFragment's
 * onListPullDown and onListPullUp, passing the refresh view unchanged. It keeps no state beyond
 * the fragment reference.
 */
package com.bravero.lqjs.ui.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MessagesPullListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
  final MessagesFragment fragment;

  MessagesPullListener(MessagesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
      fragment.onListPullDown(refreshView);
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
      fragment.onListPullUp(refreshView);
  }
}
