/*
 * Closes the category result screen when its back control is clicked, with rapid repeated taps
 * filtered out by the NoDoubleClickListener base.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class BackClickListener extends NoDoubleClickListener {

    final CategoryResultActivity activity;

    BackClickListener(CategoryResultActivity context) {
        this.activity = context;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.finish();
    }
}
