/*
 * Drives paging for the tags result list's pull-to-refresh: pulling down restarts at offset 0,
 * while pulling up loads the page at the offset the response callback last advanced.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchNearbyTagsRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final SearchNearbyTagsActivity activity;

    SearchNearbyTagsRefreshListener(SearchNearbyTagsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.pageOffset = 0;
        // goodsList can be null at this point, so the clear is guarded.
        if (activity.goodsList != null)
            activity.goodsList.clear();
        activity.loadGoods();
    }


    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadGoods();
    }
}
