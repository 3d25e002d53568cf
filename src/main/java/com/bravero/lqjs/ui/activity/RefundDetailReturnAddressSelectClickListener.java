package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.lqjs.utility.UiNavigation;

class RefundDetailReturnAddressSelectClickListener extends NoDoubleClickListener {

    final RefundDetailActivity activity;

    public void onNoDoubleClick(final View view) {
        // Opens the address list with request code REQUEST_ADDRESS and the source tag
        // "refundDetail"; the second argument is null.
        UiNavigation.startAddressesActivity(this.activity, null, this.activity.REQUEST_ADDRESS, "refundDetail");
    }

    RefundDetailReturnAddressSelectClickListener(final RefundDetailActivity refundDetailActivity) {
        super();
        this.activity = refundDetailActivity;
    }
}
