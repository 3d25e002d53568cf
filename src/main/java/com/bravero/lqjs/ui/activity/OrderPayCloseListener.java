/*
 * Closes the pay screen on tap by calling finish() directly, with no confirmation dialog.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class OrderPayCloseListener extends NoDoubleClickListener {
    final OrderPayActivity activity;

    OrderPayCloseListener(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        this.activity.finish();
    }
}
