/*
 * Opens the private-message screen from the refund detail page and passes the activity's current
 * refundDetail. Double taps are filtered by NoDoubleClickListener.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ContactSellerClickListener extends NoDoubleClickListener {

    final RefundDetailActivity activity;

    public void onNoDoubleClick(final View view) {
        PrivateMsgTalkingActivity.startActivity(this.activity, this.activity.refundDetail);
    }

    ContactSellerClickListener(final RefundDetailActivity refundDetailActivity) {
        super();
        this.activity = refundDetailActivity;
    }
}
