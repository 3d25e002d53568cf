/*
 * Closes SurePermuteActivity from its back control via NoDoubleClickListener's onNoDoubleClick,
 * without sending any confirmation.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class SurePermuteBackClickListener extends NoDoubleClickListener {

    final SurePermuteActivity activity;

    SurePermuteBackClickListener(SurePermuteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        activity.finish();
    }
}
