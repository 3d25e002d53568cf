/*
 * Closes WriteLogisticActivity when its close view is clicked, and the NoDoubleClickListener base
 * filters quick repeat taps.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class WriteLogisticCloseListener extends NoDoubleClickListener {
    final WriteLogisticActivity activity;

    WriteLogisticCloseListener(WriteLogisticActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        this.activity.finish();
    }
}
