package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.ymsdk.utility.YmAnalysisUtils;

/**
 * Records the analytics event before payment starts, so the tap is logged even when submitPayment ends
 * early.
 */
class OrderPayNowListener extends NoDoubleClickListener {
    final OrderPayActivity activity;

    OrderPayNowListener(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        YmAnalysisUtils.customEventWithLable(this.activity, "15", "去支付按钮");
        this.activity.submitPayment();
    }
}
