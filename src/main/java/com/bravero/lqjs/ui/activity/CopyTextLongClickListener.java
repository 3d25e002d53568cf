/*
 * A long press on the order id view opens a copy dialog for the order id text shown at that
 * moment.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

class CopyTextLongClickListener implements View.OnLongClickListener {
    final OrderDetailActivity activity;

    CopyTextLongClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.showCopyDialog(activity.tvOrderId.getText().toString(), activity);
        // Returning false reports the long press as not consumed.
        return false;
    }
}
