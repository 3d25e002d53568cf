/*
 * Task that scrolls NearbyFilterPopupWindow's scroll view by the brand expand icon's window y
 * minus the scroll view's top. For example, y 800 and a top of 150 scroll by 650 pixels. The logs
 * show both values.
 */
package com.bravero.lqjs.ui.widget;

import android.util.Log;

class NearbyScrollInWindowRunnable implements Runnable {
    final NearbyFilterPopupWindow window;

    NearbyScrollInWindowRunnable(NearbyFilterPopupWindow window) {
        this.window = window;
    }

    @Override
    public void run() {
        int[] location = new int[2];
        this.window.brandExpandIcon.getLocationInWindow(location);
        Log.i("info", "location[0]==" + location[0] + "   location[1]==" + location[1]);
        this.window.scrollView.smoothScrollBy(0, location[1] - this.window.scrollView.getTop());
        Log.i("info", " mScrollView.getTop()==" + (location[1] - this.window.scrollView.getTop()));
    }
}
