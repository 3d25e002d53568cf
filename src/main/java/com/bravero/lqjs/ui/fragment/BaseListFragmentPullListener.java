/*
 * Forwards pull-to-refresh gestures on a ListView to a BaseListFragment. Pulling down calls
 * onListPullDown and pulling up calls onListPullUp, and each call passes along the same refresh
 * view it received.
 */
package com.bravero.lqjs.ui.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class BaseListFragmentPullListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final BaseListFragment fragment;

    BaseListFragmentPullListener(BaseListFragment listFragment) {
        fragment = listFragment;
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
