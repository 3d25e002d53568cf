/*
 * Click handler for one distance choice in NearbyFilterPopupWindow. It copies that model's
 * distance into the window's filterOptions.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

import com.bravero.lqjs.net.model.NearbyDistanceModel;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class DistanceClickListener extends NoDoubleClickListener {
    final NearbyDistanceModel model;
    final NearbyFilterPopupWindow window;

    DistanceClickListener(NearbyFilterPopupWindow window, NearbyDistanceModel model) {
        this.window = window;
        this.model = model;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The distance is read from the model at click time.
        this.window.filterOptions.setDistance(this.model.distance);
    }
}
