/*
 * Opens the profile of the other party to the order shown in OrderDetailActivity: the seller's
 * when the viewer is the buyer, otherwise the buyer's.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class AvatarProfileClickListener extends NoDoubleClickListener {
    final OrderDetailActivity activity;

    AvatarProfileClickListener(OrderDetailActivity activity) {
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
