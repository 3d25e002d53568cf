package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class WriteLogisticClickListener extends NoDoubleClickListener {

    final RefundDetailActivity activity;

    public void onNoDoubleClick(final View view) {
        // Starts the logistics entry screen for a result with request code 3, passing the current
        // refund detail.
        WriteLogisticActivity.startActivityResult(this.activity, this.activity.refundDetail, 3);
    }

    WriteLogisticClickListener(final RefundDetailActivity refundDetailActivity) {
        super();
        this.activity = refundDetailActivity;
    }
}
