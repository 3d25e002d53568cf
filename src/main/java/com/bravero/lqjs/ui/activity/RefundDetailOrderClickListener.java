/*
 * Opens the order detail screen with the order taken from refundDetail and the activity's isBuyer
 * flag. refundDetail must be loaded before the click, since getOrder is called on it.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class RefundDetailOrderClickListener extends NoDoubleClickListener {

    final RefundDetailActivity activity;

    public void onNoDoubleClick(final View view) {
        OrderDetailActivity.startActivity(this.activity, this.activity.refundDetail.getOrder(), this.activity.isBuyer);
    }

    RefundDetailOrderClickListener(final RefundDetailActivity refundDetailActivity) {
        super();
        this.activity = refundDetailActivity;
    }
}
