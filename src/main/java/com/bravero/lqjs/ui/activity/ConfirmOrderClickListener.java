/*
 * Unless the activity reports itself blocked, a confirm tap runs applyAddress and then
 * submitOrder, in that order; while blocked the tap does nothing.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ConfirmOrderClickListener extends NoDoubleClickListener {
    final OrderConfirmActivity activity;

    ConfirmOrderClickListener(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        if (!activity.isBlocked()) {
            activity.applyAddress();
            activity.submitOrder();
        }
    }
}
