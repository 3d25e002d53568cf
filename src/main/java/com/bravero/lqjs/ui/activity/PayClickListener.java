/*
 * Starts payment for the single order shown in OrderDetailActivity: it logs an analytics event,
 * wraps the order and its pay sum in a Payment and opens OrderPayActivity for a result.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.model.Payment;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.ymsdk.utility.YmAnalysisUtils;

import java.util.ArrayList;

class PayClickListener extends NoDoubleClickListener {
    final OrderDetailActivity activity;

    PayClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        YmAnalysisUtils.customEventWithLable(activity, "17", "支付按钮");
        Payment payment = new Payment();
        payment.paySum = activity.order.paySum;
        payment.orders = new ArrayList<>();
        payment.orders.add(activity.order);
        // 10015 is the request code that the payment result comes back under.
        OrderPayActivity.startActivityForResult(activity, payment,
                10015);
    }
}
