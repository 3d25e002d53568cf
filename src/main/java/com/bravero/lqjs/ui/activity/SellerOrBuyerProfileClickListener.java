/*
 * Opens the profile of the order's other party, the seller when the viewer is the buyer and the
 * buyer otherwise, with the same logic as AvatarProfileClickListener.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class SellerOrBuyerProfileClickListener extends NoDoubleClickListener {
    final OrderDetailActivity activity;

    SellerOrBuyerProfileClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (activity.isBuyer) {
            UserProfileActivity.startActivity(activity,
                    activity.order.seller.id);
        } else {
            UserProfileActivity.startActivity(activity,
                    activity.order.buyer.id);
        }
    }
}
