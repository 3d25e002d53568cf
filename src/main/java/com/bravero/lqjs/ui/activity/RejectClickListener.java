package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class RejectClickListener extends NoDoubleClickListener {

    final RefundDetailActivity activity;

    public void onNoDoubleClick(final View view) {
        // Opens the reject-reason screen with request code REQUEST_REFRESH, passing the current
        // refund detail.
        RefundRejectActivity.startRefundReject(this.activity, this.activity.refundDetail, this.activity.REQUEST_REFRESH);
    }

    RejectClickListener(final RefundDetailActivity refundDetailActivity) {
        super();
        this.activity = refundDetailActivity;
    }
}
