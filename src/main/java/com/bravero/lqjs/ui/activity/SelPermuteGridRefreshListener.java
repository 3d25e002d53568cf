/*
 * Passes pull-up gestures on the swap product grid to the activity's onGridViewPullUp so more
 * products load. Pull-down is accepted but does nothing, so nothing reloads from the top.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SelPermuteGridRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView> {

    final SelPermuteActivity activity;

    SelPermuteGridRefreshListener(SelPermuteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        activity.onGridViewPullUp();
    }
}
