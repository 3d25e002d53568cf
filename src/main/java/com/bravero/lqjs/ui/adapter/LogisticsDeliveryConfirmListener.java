package com.bravero.lqjs.ui.adapter;

import android.content.DialogInterface;

import com.bravero.ymsdk.utility.YmAnalysisUtils;

/**
 * Attached only to the yes button of the assist dialog, so the analytics event and requestSendGoods
 * run only after confirmation.
 */
class LogisticsDeliveryConfirmListener implements DialogInterface.OnClickListener {

    final OrderLogisticsItemClickListener parent;

    LogisticsDeliveryConfirmListener(OrderLogisticsItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
	YmAnalysisUtils.customEventWithLable(parent.adapter.adapter.context,
			"49", "当面交易");
        parent.adapter.adapter.requestSendGoods(parent.adapter.order);
    }
}
