package com.bravero.lqjs.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.bravero.lqjs.ui.activity.OrderModifyPriceActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.ymsdk.utility.YmAnalysisUtils;

/**
 * Logs an analytics event, then opens the price change screen for the holder's order.
 */
class OrderModifyPriceClickListener extends NoDoubleClickListener {

    final OrderViewHolder adapter;

    OrderModifyPriceClickListener(OrderViewHolder adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNoDoubleClick(View v) {
        YmAnalysisUtils.customEventWithLable(adapter.adapter.context,
    			"38", "订单改价");
    	// Uses the literal request code 10015, the same one OrderPayClickListener uses, so the
    	// result handler cannot tell these two screens apart.
    	OrderModifyPriceActivity.startActivityForResult((Activity) adapter.adapter.context, adapter.order, 10015);
    }

}
