/*
 * Opens the express company list from an order row after logging an analytics event.
 */
package com.bravero.lqjs.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.ui.activity.ExpressCompanyListActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.ymsdk.utility.YmAnalysisUtils;

class ExpressCompanyClickListener extends NoDoubleClickListener {

    final OrderViewHolder adapter;

    ExpressCompanyClickListener(OrderViewHolder adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The event is logged before the activity starts, so it is recorded even if the start
        // fails.
        YmAnalysisUtils.customEventWithLable(adapter.adapter.context,
    			"37", "订单列表叫快递");
        // The context is cast to Activity, so the order adapter must be created with an Activity
        // context; the request code lets that Activity react in its result handler.
        ExpressCompanyListActivity.startActivityForResult((Activity) adapter.adapter.context,
                SysConstant.REQUEST_CODE_ORDER_CHANGED);
    }

}
