/*
 * Closes the refund application screen by finishing RefundApplyActivity when its close control
 * fires onNoDoubleClick.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class RefundApplyCloseClickListener extends NoDoubleClickListener {
    private final RefundApplyActivity activity;
    RefundApplyCloseClickListener(RefundApplyActivity activity){
        this.activity = activity;
    }
    @Override
    public void onNoDoubleClick(View v) {
        activity.finish();
    }
}
