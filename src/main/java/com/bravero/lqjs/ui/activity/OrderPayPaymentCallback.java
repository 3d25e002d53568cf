/*
 * Receives the payment record for the pay screen, stores it on the activity and shows its paySum
 * in the to-pay label. Failures are ignored, so the label keeps its previous text.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.PaymentResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class OrderPayPaymentCallback extends ResponseCallbackImpl<PaymentResult> {
    final OrderPayActivity activity;

    OrderPayPaymentCallback(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object getContextOrFragment() {
        return this.activity;
    }

    @Override
    public void onFailed(Throwable e, int code) {
    }

    public void applyPaymentResult(PaymentResult result) {
        this.activity.payment = result.payment;
        // Every '*' in the to_pay string is replaced by paySum; for example, a paySum of 12.5 puts
        // 12.5 where each marker was.
        String text = this.activity.getString(R.string.to_pay).replace("*", String.valueOf(this.activity.payment.paySum));
        this.activity.tvPayAmount.setText(text);
    }

    @Override
    public void onSuccess(PaymentResult result) {
        this.applyPaymentResult(result);
    }
}
