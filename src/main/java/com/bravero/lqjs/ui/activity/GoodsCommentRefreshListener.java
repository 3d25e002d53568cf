/*
 * Routes pull-to-refresh gestures on the comment list to the activity: a pull down goes to
 * onListPullDown and a pull up to onListPullUp, each with the refreshing view. Which gestures can
 * fire depends on the mode that GoodsCommentListCallback sets.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class GoodsCommentRefreshListener implements OnRefreshListener2<ListView> {
    final GoodsCommentActivity activity;

    GoodsCommentRefreshListener(GoodsCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.onListPullDown(refreshView);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.onListPullUp(refreshView);
    }
}
