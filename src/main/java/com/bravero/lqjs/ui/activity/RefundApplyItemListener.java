/*
 * Forwards the index chosen in the refund dialog, with the order id and amount held by the parent
 * listener, to openRefundApply.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.ui.widget.RefundApplyDialog;

class RefundApplyItemListener implements RefundApplyDialog.OnItemClickListener {
    final RefundApplyClickListener parent;

    RefundApplyItemListener(RefundApplyClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(int index) {
        parent.activity.openRefundApply(parent.orderId, parent.amount, index);
    }
}
