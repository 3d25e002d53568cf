/*
 * Click handler for one usage-type choice in NearbyFilterPopupWindow. It writes that stored usage
 * type into the window's filterOptions.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class UsageTypeClickListener extends NoDoubleClickListener {
    final NearbyFilterPopupWindow window;
    final int usageType;

    UsageTypeClickListener(NearbyFilterPopupWindow window, int usageType) {
        this.window = window;
        this.usageType = usageType;
    }

    @Override
    public void onNoDoubleClick(View v) {
        this.window.filterOptions.setUsageType(this.usageType);
    }
}
