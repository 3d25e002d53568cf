/*
 * Passes taps that survive the debounce check on to BannerProductActivity.onClick, so the
 * activity's own click handling never sees repeated taps.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class BannerProductClickListener extends NoDoubleClickListener {

    final BannerProductActivity activity;

    BannerProductClickListener(BannerProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.onClick(v);
    }
}
