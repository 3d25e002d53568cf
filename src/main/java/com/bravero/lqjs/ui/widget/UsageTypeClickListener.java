package com.bravero.lqjs.ui.widget;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

/**
 * When clicked, sets the filter usage type to the fixed value given when this handler was built.
 */
class UsageTypeClickListener extends NoDoubleClickListener {
    final NearbyFilterPopupWindow window;
    final int usageType;

    UsageTypeClickListener(NearbyFilterPopupWindow paramNearbyFilterPopupWindow, int paramInt) {
        this.window = paramNearbyFilterPopupWindow;
        this.usageType = paramInt;
    }

    @Override
    public void onNoDoubleClick(View paramView) {
        this.window.filterOptions.setUsageType(this.usageType);
    }
}
