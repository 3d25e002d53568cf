/*
 * Closes the tags search screen on a click by finishing the activity from the
 * NoDoubleClickListener click callback.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class SearchNearbyTagsCloseListener extends NoDoubleClickListener {
    final SearchNearbyTagsActivity activity;

    SearchNearbyTagsCloseListener(SearchNearbyTagsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        activity.finish();
    }
}
