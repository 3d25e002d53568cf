/*
 * Sends pull-to-refresh gestures on the enroll list to EnrollActivity.reloadProducts, with true
 * for a pull down and false for a pull up; the activity decides what each flag means.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class EnrollPullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final EnrollActivity activity;

    EnrollPullRefreshListener (EnrollActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.reloadProducts(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.reloadProducts(false);
    }
}
