/*
 * Closes OrderDetailActivity when the control this listener is attached to is tapped.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class FinishOrderDetailClickListener extends NoDoubleClickListener {

    final OrderDetailActivity activity;

    FinishOrderDetailClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.finish();
    }
}
