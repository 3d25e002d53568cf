/*
 * Closes the search result screen when its close view is clicked, by finishing the activity from
 * the NoDoubleClickListener click callback.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class SearchNearbyResultCloseListener extends NoDoubleClickListener {
    final SearchNearbyResultActivity activity;

    SearchNearbyResultCloseListener(SearchNearbyResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        activity.finish();
    }
}
