/*
 * Scrolls popupWindow.listView toward brandAnchor. The distance is the anchor's y in window
 * coordinates minus the list's top within its parent, for example 900 - 200 = 700 pixels. The x
 * value is only logged.
 */
package com.bravero.lqjs.ui.widget;

import android.util.Log;

class SearchFilterBrandScrollRunnable implements Runnable {
    final SearchFilterPopupWindow popupWindow;

    SearchFilterBrandScrollRunnable(SearchFilterPopupWindow searchFilterPopupWindow) {
        this.popupWindow = searchFilterPopupWindow;
    }

    public void run() {
        int[] location = new int[2];
        this.popupWindow.brandAnchor.getLocationInWindow(location);
        Log.i("info", "location[0]==" + location[0] + "   location[1]==" + location[1]);
        this.popupWindow.listView.smoothScrollBy(0, location[1] - this.popupWindow.listView.getTop());
    }
}
