/*
 * Closes the search result screen when its back control gets a click accepted by the
 * NoDoubleClickListener base.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class SearchResultBackClickListener extends NoDoubleClickListener {

    final SearchResultActivity activity;

    SearchResultBackClickListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.finish();
    }
}
