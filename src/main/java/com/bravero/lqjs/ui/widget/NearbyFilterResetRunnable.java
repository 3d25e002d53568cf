package com.bravero.lqjs.ui.widget;

/**
 * Clears the dismissing flag, then closes the window once the slide-out has ended.
 */
class NearbyFilterResetRunnable implements Runnable {
    final NearbyFilterPopupWindow window;

    NearbyFilterResetRunnable(NearbyFilterPopupWindow window) {
        this.window = window;
    }

    @Override
    public void run() {
        this.window.dismissing = false;
        NearbyFilterPopupWindow.dismissWithoutAnimation(this.window);
    }
}
