/*
 * Submits the refund application. The optional memo comes from reasonInput, with empty text stored
 * as null. submitRefund runs only when refundPrice is within maxRefundPrice and a chosen reason
 * has set refundDesc.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

class RefundSubmitClickListener implements View.OnClickListener {
    private final RefundApplyActivity activity;

    RefundSubmitClickListener(RefundApplyActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        if (activity.reasonInput.getText().toString() != null && !activity.reasonInput.getText().toString().equals("")) {
            activity.refundMemo = activity.reasonInput.getText().toString();
        } else {
            activity.refundMemo = null;
        }
        if (activity.refundPrice <= activity.maxRefundPrice)   {
            // refundDesc is null until a reason is picked, and again after the cancel row clears
            // it.
            if (activity.refundDesc != null) {
                activity.submitRefund(activity.orderId, activity.productId, activity.refundPrice, activity.refundDesc, activity.refundMemo);
            }
        }

    }
}
