/*
 * Finishes OrderConfirmActivity when the view it is attached to is clicked, returning to the
 * screen beneath it in the back stack.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class OrderConfirmBackClickListener extends NoDoubleClickListener {

    final OrderConfirmActivity activity;

    OrderConfirmBackClickListener(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.finish();
    }

}
