/*
 * Closes the select-buy screen when its finish control gets a click accepted by the
 * NoDoubleClickListener base.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class SelectBuyFinishClickListener extends NoDoubleClickListener {

    final SelectBuyActivity activity;

    SelectBuyFinishClickListener(SelectBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.finish();
    }
}
