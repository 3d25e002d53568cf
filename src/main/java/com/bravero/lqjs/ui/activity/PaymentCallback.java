/*
 * Handles the payment request made from OrderConfirmActivity. Every outcome first hides the
 * loading progress. A succeeded PaymentResult opens the pay screen with its payment.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.PaymentResult;
import com.bravero.lqjs.utility.UiNavigation;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class PaymentCallback extends ResponseCallbackImpl<PaymentResult> {
    final OrderConfirmActivity activity;

    PaymentCallback(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onSuccess(PaymentResult s) {
        handlePayment(s);

    }

    @Override
    public void onFailed(Throwable e, int statusCode) {
        activity.hideLoadingProgress();
        // A statusCode of 0 hides the progress without any toast; any other code shows the network
        // error toast.
        if (statusCode != 0) {
            YmToastUtils.showToast(activity.getApplicationContext(),
                    activity.getString(R.string.network_error));
        }
    }

    public void handlePayment(PaymentResult result) {
        activity.hideLoadingProgress();

        // A null or unsuccessful result leaves the user on the confirm screen with no message.
        if (result != null && result.isSucceeded()) {
            UiNavigation.startOrderPayActivity(activity, result.payment);
        }
    }

    @Override
    public void onFinish() {
    }
}
