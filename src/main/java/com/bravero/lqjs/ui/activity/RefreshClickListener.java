/*
 * A click opens the category result screen's filter popup; repeated taps are filtered by the base
 * class.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class RefreshClickListener extends NoDoubleClickListener {
    final CategoryResultActivity activity;

    RefreshClickListener(CategoryResultActivity context) {
        this.activity = context;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.showFilterPopup();
    }
}
