/*
 * Back button handler for the tags search screen; it calls the activity's goBack instead of
 * finishing directly as the close handler does.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class SearchNearbyTagsBackListener extends NoDoubleClickListener {
    final SearchNearbyTagsActivity activity;

    SearchNearbyTagsBackListener(SearchNearbyTagsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        activity.goBack();
    }
}
