/*
 * Runs when the prolong dialog is confirmed: logs an analytics event, then asks the order adapter
 * to extend receiving.
 */
package com.bravero.lqjs.ui.adapter;

import android.content.DialogInterface;
import android.view.View;

import com.bravero.ymsdk.utility.YmAnalysisUtils;

class ProlongReceiveConfirmListener implements DialogInterface.OnClickListener {

    final ProlongReceiveClickListener parent;
    final View view;

    ProlongReceiveConfirmListener(ProlongReceiveClickListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
    	YmAnalysisUtils.customEventWithLable(parent.adapter.adapter.context,
    			"47", "延长收货按钮");
    	// The order is read from the holder at confirm time; the view is the one clicked when the
    	// dialog opened.
    	parent.adapter.adapter.requestBuyProlong(parent.adapter.order, view);
    }
}
