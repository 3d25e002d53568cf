/*
 * Routes pull-down and pull-up gestures on BannerProductActivity's list to its onListPullDown and
 * onListPullUp methods. A pull-up triggers no load once loadingMore is set, which
 * BannerProductCallback does after a short last page.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class BannerProductRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final BannerProductActivity activity;

    BannerProductRefreshListener(BannerProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.onListPullDown(refreshView);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // loadingMore false means more pages may exist, so the pull-up is handed to the activity.
        if (!activity.loadingMore) {
            activity.onListPullUp(refreshView);
            return;
        }
        // Nothing more to load: just end the refresh animation.
        activity.listView.post(new BannerProductRefreshCompleteTask(this));
    }
}
