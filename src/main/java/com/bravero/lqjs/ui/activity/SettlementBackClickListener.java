/*
 * Back button for the settlement detail screen, which finishes the activity and sets no result of
 * its own.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class SettlementBackClickListener extends NoDoubleClickListener {
    final SettlementDetailActivity activity;

    SettlementBackClickListener(SettlementDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        activity.finish();
    }
}
