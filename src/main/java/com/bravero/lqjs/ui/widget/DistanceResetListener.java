/*
 * Click handler that writes a distance of 0.0 into NearbyFilterPopupWindow's filterOptions. This
 * replaces any value a DistanceClickListener set.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class DistanceResetListener extends NoDoubleClickListener {
    final NearbyFilterPopupWindow window;

    DistanceResetListener(NearbyFilterPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onNoDoubleClick(View v) {
        this.window.filterOptions.setDistance(0.0F);
    }
}
