/*
 * Applies a refund type choice: the label from mRefundTypeArray at pos is shown, then pos 0 sets
 * REFUND_WITH_GOODS and pos 1 sets REFUND_ONLY.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.model.RefundDetail;
import com.bravero.lqjs.ui.widget.RefundApplyDialog;

class RefundTypeItemClickListener implements RefundApplyDialog.OnItemClickListener {
    private final RefundTypeClickListener parent;
    RefundTypeItemClickListener(RefundTypeClickListener parent){
        this.parent = parent;
    }
    @Override
    public void onItemClick(int pos) {
        parent.activity.refundTypeText.setText(parent.activity.mRefundTypeArray[pos]);
        // Any other position updates the label but leaves refundType unchanged.
        if (pos == 0){
            parent.activity.refundType = RefundDetail.RefundType.REFUND_WITH_GOODS;
        }else if (pos == 1){
            parent.activity.refundType = RefundDetail.RefundType.REFUND_ONLY;
        }
    }
}
