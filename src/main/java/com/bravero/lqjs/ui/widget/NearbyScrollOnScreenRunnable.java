/*
 * Task that scrolls NearbyFilterPopupWindow's scroll view by the category expand icon's window y
 * minus the scroll view's top. For example, y 600 and a top of 100 scroll by 500 pixels.
 */
package com.bravero.lqjs.ui.widget;

import android.util.Log;

class NearbyScrollOnScreenRunnable implements Runnable {
    final NearbyFilterPopupWindow window;

    NearbyScrollOnScreenRunnable(NearbyFilterPopupWindow window) {
        this.window = window;
    }

    @Override
    public void run() {
        int[] location = new int[2];
        this.window.categoryExpandIcon.getLocationInWindow(location);
        Log.i("info", "location[0]==" + location[0] + "   location[1]==" + location[1]);
        // Uses window coordinates, like the brand scroll.
        this.window.scrollView.smoothScrollBy(0, location[1] - this.window.scrollView.getTop());
    }
}
