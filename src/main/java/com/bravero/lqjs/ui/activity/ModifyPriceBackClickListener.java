/*
 * Closes OrderModifyPriceActivity when its back control is tapped, without sending any price
 * change.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ModifyPriceBackClickListener extends NoDoubleClickListener {
    final OrderModifyPriceActivity activity;

    ModifyPriceBackClickListener(OrderModifyPriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
            activity.finish();
    }
}
