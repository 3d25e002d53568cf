/*
 * Click handler for the area entry at a stored index in a NearbyEmptyView. It passes that area and
 * the view's areaExtra to the view's area listener.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class AreaClickListener extends NoDoubleClickListener {
    final NearbyEmptyView emptyView;
    final int index;

    AreaClickListener(NearbyEmptyView emptyView, int index) {
        this.emptyView = emptyView;
        this.index = index;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The area is looked up at click time, so the index must still be in range of areas then.
        if (this.emptyView.onAreaClickListener != null) {
            this.emptyView.onAreaClickListener.areaItmeclick(this.emptyView.areas.get(this.index), this.emptyView.areaExtra);
        }
    }
}
