/*
 * Closes the rate list screen by calling finish on the activity when the back view is clicked.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

class RateListBackClickListener implements View.OnClickListener {
    final RateListActivity activity;

    RateListBackClickListener(RateListActivity rateListActivity) {
        activity = rateListActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
