/*
 * Turns a PayResultListener result code into the activity's afterPay outcome: 0 for success, 1 for
 * failure and 2 for cancellation. Any other code triggers nothing.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.pay.PayResultListener;

class OrderPayResultListener implements PayResultListener {
    final OrderPayActivity activity;

    OrderPayResultListener(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPayResult(int resultCode, Object data) {
        if(resultCode == PayResultListener.RESULT_SUCCESS) {
            this.activity.afterPay(0);
        } else if(resultCode == PayResultListener.RESULT_FAILED) {
            this.activity.afterPay(1);
        } else if(resultCode == PayResultListener.RESULT_CANCELLED) {
            this.activity.afterPay(2);
        }

    }
}
