/*
 * Opens the detail screen of the order being repriced, passing false and
 * REQUEST_CODE_ORDER_CHANGED so the reply can be matched by that request code.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ModifyPriceOrderDetailListener extends NoDoubleClickListener {
    final OrderModifyPriceActivity activity;

    ModifyPriceOrderDetailListener(OrderModifyPriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        OrderDetailActivity.startActivityForResult(this.activity, this.activity.order, false, SysConstant.REQUEST_CODE_ORDER_CHANGED);
    }
}
