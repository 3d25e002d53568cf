/*
 * Wraps one order in a Payment and opens the pay screen with it.
 */
package com.bravero.lqjs.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.bravero.lqjs.net.model.Payment;
import com.bravero.lqjs.ui.activity.OrderPayActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.ymsdk.utility.YmAnalysisUtils;

import java.util.ArrayList;

class OrderPayClickListener extends NoDoubleClickListener {

    final OrderViewHolder adapter;

    OrderPayClickListener(OrderViewHolder adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNoDoubleClick(View v) {
		YmAnalysisUtils.customEventWithLable(adapter.adapter.context,
				"16", "支付按钮");

        // The payment covers only this order; for an order whose paySum is 12.5 the payment gets
        // paySum 12.5 and a list of size 1.
        Payment payment = new Payment();
        payment.paySum = adapter.order.paySum;
        payment.orders = new ArrayList<>();
        payment.orders.add(adapter.order);
        // The context is cast to Activity; the result comes back with request code 10015.
        OrderPayActivity.startActivityForResult((Activity) adapter.adapter.context, payment, 10015);
    }

}
