/*
 * Forwards the pull-to-refresh gestures of the talk list to the activity. Pulling down calls
 * onListPullDown and pulling up calls onListPullUp, each passing the refresh view along.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

    class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
        final PermuteTalkActivity activity;

        RefreshListener(PermuteTalkActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPullDownToRefresh(
                PullToRefreshBase<ListView> refreshView) {
            activity.onListPullDown(refreshView);
        }

        @Override
        public void onPullUpToRefresh(
                PullToRefreshBase<ListView> refreshView) {
            activity.onListPullUp(refreshView);
        }
    }
