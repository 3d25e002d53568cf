/*
 * Opens the seller's user profile when the header name is tapped, reading the seller id from the
 * holder's order at tap time.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class SellerNameClickListener extends NoDoubleClickListener {

    final SellerHeaderViewHolder holder;

    SellerNameClickListener(SellerHeaderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onNoDoubleClick(View v) {
        UserProfileActivity.startActivity(holder.activity, holder.order.seller.id);
    }
}
