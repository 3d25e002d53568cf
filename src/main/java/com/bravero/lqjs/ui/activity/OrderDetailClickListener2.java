package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class OrderDetailClickListener2 extends NoDoubleClickListener {

    final RefundDetailActivity activity;

    public void onNoDoubleClick(final View view) {
        // Passes isBuyer so the order screen opens in the same buyer or seller role.
        OrderDetailActivity.startActivity(this.activity, this.activity.refundDetail.getOrder(), this.activity.isBuyer);
    }

    OrderDetailClickListener2(final RefundDetailActivity refundDetailActivity) {
        super();
        this.activity = refundDetailActivity;
    }
}
