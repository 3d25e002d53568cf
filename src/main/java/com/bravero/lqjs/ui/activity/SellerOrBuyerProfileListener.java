/*
 * Opens the other party's profile from the refund detail screen, choosing seller or buyer by the
 * activity's isBuyer flag.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class SellerOrBuyerProfileListener extends NoDoubleClickListener {

    final RefundDetailActivity activity;

    public void onNoDoubleClick(final View view) {
        // Same role switch as RefundDetailPartnerProfileClickListener. A buyer gets the seller's
        // profile, anyone else the buyer's.
        if (this.activity.isBuyer) {
            // refundDetail must be loaded before the click, since each branch reads a party's id
            // from it. The return stops the buyer case from falling through to the buyer's
            // profile.
            UserProfileActivity.startActivity(this.activity, this.activity.refundDetail.getSeller().id);
            return;
        }
        UserProfileActivity.startActivity(this.activity, this.activity.refundDetail.getBuyer().id);
    }

    SellerOrBuyerProfileListener(final RefundDetailActivity refundDetailActivity) {
        super();
        this.activity = refundDetailActivity;
    }
}
