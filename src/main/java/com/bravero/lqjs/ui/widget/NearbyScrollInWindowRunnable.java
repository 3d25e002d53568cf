package com.bravero.lqjs.ui.widget;

import android.util.Log;

/**
 * Posted task that scrolls the nearby popup so the brand expand icon moves up to the scroll view's
 * top.
 */
class NearbyScrollInWindowRunnable implements Runnable {
    final NearbyFilterPopupWindow window;

    NearbyScrollInWindowRunnable(NearbyFilterPopupWindow paramNearbyFilterPopupWindow) {
        this.window = paramNearbyFilterPopupWindow;
    }

    @Override
    public void run() {
        int[] arrayOfInt = new int[2];
        this.window.brandExpandIcon.getLocationInWindow(arrayOfInt);
        Log.i("info", "location[0]==" + arrayOfInt[0] + "   location[1]==" + arrayOfInt[1]);
        // The distance is the icon's window y minus the scroll view's top. For example, 1000 - 150
        // scrolls down 850 pixels.
        this.window.scrollView.smoothScrollBy(0, arrayOfInt[1] - this.window.scrollView.getTop());
        Log.i("info", " mScrollView.getTop()==" + (arrayOfInt[1] - this.window.scrollView.getTop()));
    }
}
