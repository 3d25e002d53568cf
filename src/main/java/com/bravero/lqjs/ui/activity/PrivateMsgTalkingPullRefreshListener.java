/*
 * Forwards the conversation list's pull gestures to PrivateMsgTalkingActivity, one method per
 * direction. The flag checked on pull-down is set by PrivateMessagesLoadCallback from the size of
 * each loaded page.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PrivateMsgTalkingPullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final PrivateMsgTalkingActivity activity;

    PrivateMsgTalkingPullRefreshListener(PrivateMsgTalkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down loads older messages only while the last page was full, meaning hasOlderMessages is
        // true.
        if (activity.hasOlderMessages) {
            activity.onListPullDown(refreshView);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-up has no guard and reaches the activity on every gesture.
        activity.onListPullUp(refreshView);
    }
}
