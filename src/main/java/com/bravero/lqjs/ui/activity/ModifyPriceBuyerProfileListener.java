/*
 * Opens the buyer's profile for the order on the price-edit screen, reading order.buyer.id at
 * click time so it follows the current order.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ModifyPriceBuyerProfileListener extends NoDoubleClickListener {
    final OrderModifyPriceActivity activity;

    ModifyPriceBuyerProfileListener(OrderModifyPriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        UserProfileActivity.startActivity(this.activity, this.activity.order.buyer.id);
    }
}
