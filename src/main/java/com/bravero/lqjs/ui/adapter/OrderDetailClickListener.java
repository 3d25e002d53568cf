/*
 * Opens the order detail screen for the holder's current order.
 */
package com.bravero.lqjs.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.ui.activity.OrderDetailActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class OrderDetailClickListener extends NoDoubleClickListener {

    final OrderViewHolder adapter;

    OrderDetailClickListener(OrderViewHolder adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Passes showActions on so the detail screen gets the same mode as the list; the shared
        // request code lets the calling Activity react to changes in its result handler.
        OrderDetailActivity.startActivityForResult((Activity) adapter.adapter.context, adapter.order,
                adapter.adapter.showActions, SysConstant.REQUEST_CODE_ORDER_CHANGED);
    }

}
