/*
 * Drives the profile list's pull-to-refresh: pulling down does nothing, and pulling up only ends
 * the refresh state without loading more data.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class UserProfileRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final UserProfileActivity activity;

    UserProfileRefreshListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Posting defers onRefreshComplete until after this callback returns, instead of ending
        // the refresh from inside it.
        this.activity.listView.post(new RefreshCompleteTask(this));
    }
}
