/*
 * Connects pull gestures on the search result list to loading. Pulling down resets pageOffset and
 * clears the goods before a refreshing load. Pulling up loads the next page from the current
 * offset.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchResultRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final SearchResultActivity activity;

    SearchResultRefreshListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.pageOffset = 0;
        activity.goodsList.clear();
        activity.loadGoods(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadGoods(false);
    }
}
