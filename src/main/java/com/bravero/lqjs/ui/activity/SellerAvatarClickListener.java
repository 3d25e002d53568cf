/*
 * Opens the seller's user profile when the header avatar is tapped, reading the seller id from the
 * holder's order at tap time.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class SellerAvatarClickListener extends NoDoubleClickListener {

    final SellerHeaderViewHolder holder;

    SellerAvatarClickListener(SellerHeaderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onNoDoubleClick(View v) {
        UserProfileActivity.startActivity(holder.activity, holder.order.seller.id);
    }
}
