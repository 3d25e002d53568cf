package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.PaymentResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

/**
 * The payment of the order CheckoutActivity was opened for. A payment opens the pay screen; a
 * refusal or a failure is shown and ends the checkout.
 */
class CheckoutPaymentCallback extends ResponseCallbackImpl<PaymentResult> {

    final CheckoutActivity activity;

    CheckoutPaymentCallback(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onSuccess(PaymentResult result) {
        activity.hideLoadingProgress();
        if (result != null && result.isSucceeded() && result.payment != null) {
            activity.openPayment(result.payment);
        } else {
            if (result != null && result.serverMsg != null) {
                activity.showToast(result.serverMsg);
            }
            activity.finish();
        }
    }

    @Override
    public void onFailed(Throwable t, int code) {
        activity.hideLoadingProgress();
        activity.showToast(R.string.network_anomalies);
        activity.finish();
    }
}
