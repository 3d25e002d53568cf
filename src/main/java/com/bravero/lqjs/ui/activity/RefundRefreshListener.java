/*
 * Pull-to-refresh listener for the refund detail's ScrollView. Each pull calls loadRefundDetail,
 * the same reload the response callbacks trigger after an action.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefundRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

    final RefundDetailActivity activity;

    @Override
    public void onRefresh(final PullToRefreshBase<ScrollView> pullToRefreshBase) {
        this.activity.loadRefundDetail();
    }

    RefundRefreshListener(final RefundDetailActivity refundDetailActivity) {
        super();
        this.activity = refundDetailActivity;
    }
}
