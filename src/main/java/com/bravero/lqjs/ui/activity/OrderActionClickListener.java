/*
 * Shows a refund tips dialog on tap; its ok button, handled by OrderActionConfirmListener, accepts
 * the order's cancellation, and the cancel button is given no listener.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.lqjs.utility.DialogUtils;

class OrderActionClickListener extends NoDoubleClickListener {
    final OrderDetailActivity activity;

    OrderActionClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        DialogUtils.showDialog(activity, R.string.dialog_title_tips, R.string.refund_tips, R.string.ok, new OrderActionConfirmListener(this), R.string.cancel, null);
    }
}
