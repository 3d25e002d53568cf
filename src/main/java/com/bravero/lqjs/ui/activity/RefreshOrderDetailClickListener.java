/*
 * Opens OrderDetailActivity's ship options dialog on a tap; no order reload happens here.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class RefreshOrderDetailClickListener extends NoDoubleClickListener {
    final OrderDetailActivity activity;

    RefreshOrderDetailClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.showShipOptionsDialog();
    }
}
