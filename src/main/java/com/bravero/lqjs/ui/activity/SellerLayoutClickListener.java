/*
 * Click handler for ProductDetailActivity that reads the activity's shared detailResult and starts
 * UserProfileActivity with the loaded product's seller id.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

/**
 * Opens the seller's profile once the product is loaded.
 */
class SellerLayoutClickListener extends NoDoubleClickListener {
    final ProductDetailActivity activity;

    SellerLayoutClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // A tap before the detail response has arrived, or when it carries no product, does
        // nothing.
        if (activity.detailResult != null && activity.detailResult.product != null) {
            UserProfileActivity.startActivity(activity, activity.detailResult.getProduct().getSeller().getId());
        }
    }
}
