/*
 * Back-button listener for the logistic detail screen that finishes the activity through the
 * onNoDoubleClick hook.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class LogisticDetailBackClickListener extends NoDoubleClickListener {

    final LogisticDetailActivity activity;

    LogisticDetailBackClickListener(LogisticDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.finish();
    }
}
