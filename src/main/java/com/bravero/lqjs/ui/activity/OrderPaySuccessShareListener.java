package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

/**
 * Shares whatever paySuccessInfo holds at the moment of the tap, which stays unset until a non-null
 * info result has arrived.
 */
class OrderPaySuccessShareListener extends NoDoubleClickListener {
    final OrderPaySuccessActivity activity;

    OrderPaySuccessShareListener(OrderPaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        ShareActivity.startAcitivty(this.activity, this.activity.paySuccessInfo);
    }
}
