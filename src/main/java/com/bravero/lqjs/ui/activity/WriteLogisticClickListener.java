package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class WriteLogisticClickListener extends NoDoubleClickListener {

    final RefundDetailActivity activity;

    public void onNoDoubleClick(final View view) {
        // Starts the logistics entry screen for a result with request code REQUEST_OTHER, passing
        // the current refund detail.
        WriteLogisticActivity.startActivityResult(this.activity, this.activity.refundDetail, this.activity.REQUEST_OTHER);
    }

    WriteLogisticClickListener(final RefundDetailActivity refundDetailActivity) {
        super();
        this.activity = refundDetailActivity;
    }
}
