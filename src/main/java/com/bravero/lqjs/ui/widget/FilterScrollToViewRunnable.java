/*
 * Task that scrolls FilterPopupWindow's scroll view by the gap between the brand expand button and
 * the scroll view's top. For example, a button at window y 900 and a scroll top of 200 give a
 * scroll of 700 pixels.
 */
package com.bravero.lqjs.ui.widget;

import android.util.Log;

class FilterScrollToViewRunnable implements Runnable {
    final FilterPopupWindow window;

    FilterScrollToViewRunnable(FilterPopupWindow window) {
        this.window = window;
    }

    @Override
    public void run() {
        int[] location = new int[2];
        // The position is measured when the task runs, not when it is created.
        this.window.brandExpandButton.getLocationInWindow(location);
        Log.i("info", "location[0]==" + location[0] + "   location[1]==" + location[1]);
        this.window.scrollView.smoothScrollBy(0, location[1] - this.window.scrollView.getTop());
    }
}
