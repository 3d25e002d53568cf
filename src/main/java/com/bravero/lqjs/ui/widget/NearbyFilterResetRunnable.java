package com.bravero.lqjs.ui.widget;

/**
 * Clears the dismissing flag, then runs the popup's on-shown handling again.
 */
class NearbyFilterResetRunnable implements Runnable {
    final NearbyFilterPopupWindow window;

    NearbyFilterResetRunnable(NearbyFilterPopupWindow paramNearbyFilterPopupWindow) {
        this.window = paramNearbyFilterPopupWindow;
    }

    @Override
    public void run() {
        this.window.dismissing = false;
        this.window.onShown();
    }
}
