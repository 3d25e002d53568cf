/*
 * Click handler for the no-data text in the rate list's retry view. It reaches the activity
 * through the load callback that built the view and reloads the list from the start with true.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class RateListRetryClickListener extends NoDoubleClickListener {
    final RateListLoadCallback loadCallback;

    RateListRetryClickListener(RateListLoadCallback rateListLoadCallback) {
        loadCallback = rateListLoadCallback;
    }

    @Override
    public void onNoDoubleClick(View view) {
        loadCallback.activity.loadRateList(true);
    }
}
