/*
 * Clears the popup's resetting flag and then calls finishReset, so the flag is already false while
 * finishReset runs.
 */
package com.bravero.lqjs.ui.widget;

class SearchFilterResetRunnable implements Runnable {
    final SearchFilterPopupWindow popupWindow;

    SearchFilterResetRunnable(SearchFilterPopupWindow searchFilterPopupWindow) {
        this.popupWindow = searchFilterPopupWindow;
    }

    public void run() {
        this.popupWindow.resetting = false;
        SearchFilterPopupWindow.finishReset(this.popupWindow);
    }
}
