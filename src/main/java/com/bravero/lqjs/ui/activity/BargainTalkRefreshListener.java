/*
 * Forwards pull-to-refresh gestures on the bargain list to the activity: pulling down calls
 * onListPullDown and pulling up calls onListPullUp, each receiving the refreshing view.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class BargainTalkRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final BargainTalkActivity activity;

    BargainTalkRefreshListener(BargainTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.onListPullDown(refreshView);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.onListPullUp(refreshView);
    }
}
