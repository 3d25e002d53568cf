/*
 * Drives paging for the result list's pull-to-refresh: pulling down restarts from offset 0 with an
 * emptied list, while pulling up fetches the next page at the offset the response callback last
 * advanced.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchNearbyResultRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final SearchNearbyResultActivity activity;

    SearchNearbyResultRefreshListener(SearchNearbyResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.pageOffset = 0;
        activity.goodsList.clear();
        activity.loadGoods();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadGoods();
    }
}
