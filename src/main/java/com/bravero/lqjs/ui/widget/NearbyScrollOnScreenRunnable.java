package com.bravero.lqjs.ui.widget;

import android.util.Log;

/**
 * Posted task that scrolls the nearby popup so the category expand icon moves up to the scroll
 * view's top.
 */
class NearbyScrollOnScreenRunnable implements Runnable {
    final NearbyFilterPopupWindow window;

    NearbyScrollOnScreenRunnable(NearbyFilterPopupWindow paramNearbyFilterPopupWindow) {
        this.window = paramNearbyFilterPopupWindow;
    }

    @Override
    public void run() {
        int[] arrayOfInt = new int[2];
        this.window.categoryExpandIcon.getLocationInWindow(arrayOfInt);
        Log.i("info", "location[0]==" + arrayOfInt[0] + "   location[1]==" + arrayOfInt[1]);
        // Uses window coordinates, like the brand scroll.
        this.window.scrollView.smoothScrollBy(0, arrayOfInt[1] - this.window.scrollView.getTop());
    }
}
