/*
 * Opens the profile of the other party in a refund: a buyer is shown the seller, and anyone else
 * the buyer.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class RefundDetailPartnerProfileClickListener extends NoDoubleClickListener {

    final RefundDetailActivity activity;

    public void onNoDoubleClick(final View view) {
        // Both branches read refundDetail, so it must be loaded before the click. The early return
        // stops the buyer branch from also opening the buyer's profile.
        if (this.activity.isBuyer) {
            UserProfileActivity.startActivity(this.activity, this.activity.refundDetail.getSeller().id);
            return;
        }
        UserProfileActivity.startActivity(this.activity, this.activity.refundDetail.getBuyer().id);
    }

    RefundDetailPartnerProfileClickListener(final RefundDetailActivity refundDetailActivity) {
        super();
        this.activity = refundDetailActivity;
    }
}
