/*
 * Connects the two pull-to-refresh gestures to loadRateList. Pulling down reloads with true, which
 * replaces the list. Pulling up loads more with false, which appends the next page.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RateListRefreshListener
        implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final RateListActivity activity;

    RateListRefreshListener(RateListActivity rateListActivity) {
        activity = rateListActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadRateList(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadRateList(false);
    }
}
