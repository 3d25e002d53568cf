/*
 * Scrolls popupWindow.listView by categoryAnchor's y in window coordinates minus the list's top in
 * its parent, for example 640 - 160 = 480 pixels. The x location is only logged.
 */
package com.bravero.lqjs.ui.widget;

import android.util.Log;

class SearchFilterCategoryScrollRunnable implements Runnable {
    final SearchFilterPopupWindow popupWindow;

    SearchFilterCategoryScrollRunnable(SearchFilterPopupWindow searchFilterPopupWindow) {
        this.popupWindow = searchFilterPopupWindow;
    }

    public void run() {
        int[] location = new int[2];
        this.popupWindow.categoryAnchor.getLocationInWindow(location);
        Log.i("info", "location[0]==" + location[0] + "   location[1]==" + location[1]);
        this.popupWindow.listView.smoothScrollBy(0, location[1] - this.popupWindow.listView.getTop());
    }
}
