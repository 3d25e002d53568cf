/*
 * Opens a bottom-anchored refund dialog for one order id and amount; the chosen item is forwarded
 * with them to openRefundApply through RefundApplyItemListener.
 */
package com.bravero.lqjs.ui.activity;

import android.view.Gravity;
import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.lqjs.ui.widget.RefundApplyDialog;

class RefundApplyClickListener extends NoDoubleClickListener {
    final OrderDetailActivity activity;
    final String orderId;
    final Double amount;

    RefundApplyClickListener(OrderDetailActivity activity, String orderId, Double amount) {
        this.activity = activity;
        this.orderId = orderId;
        this.amount = amount;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // A new dialog is built only when there is none or the last one is no longer showing, so
        // repeated taps do not stack a second dialog over a visible one.
        if (activity.refundApplyDialog == null
                || !activity.refundApplyDialog.isShowing()) {
            activity.refundApplyDialog = new RefundApplyDialog(
                    activity).setGravity(Gravity.BOTTOM)
                    .addBottom2TopAnim().builder();
            activity.refundApplyDialog
                    .setOnItemClickListener(new RefundApplyItemListener(this));
            activity.refundApplyDialog.show();
        }
    }
}
