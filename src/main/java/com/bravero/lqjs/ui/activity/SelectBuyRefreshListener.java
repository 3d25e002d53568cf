/*
 * Forwards both pull directions on the select-buy list to the activity, onListPullDown for
 * pull-down and onListPullUp for pull-up, and passes the refresh view along.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SelectBuyRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final SelectBuyActivity activity;

    SelectBuyRefreshListener(SelectBuyActivity activity) {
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
