/*
 * Closes the city picker on a back click without setting a result, so the caller gets the default
 * canceled result.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class CityBackClickListener extends NoDoubleClickListener {

    final CityActivity activity;

    CityBackClickListener(CityActivity context) {
        this.activity = context;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.finish();
    }
}
