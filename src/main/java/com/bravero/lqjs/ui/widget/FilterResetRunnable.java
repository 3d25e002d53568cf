package com.bravero.lqjs.ui.widget;

/**
 * Clears the dismissing flag, then closes the window once the slide-up has ended.
 */
class FilterResetRunnable implements Runnable {
    final FilterPopupWindow window;

    FilterResetRunnable(FilterPopupWindow window) {
        this.window = window;
    }

    @Override
    public void run() {
        this.window.dismissing = false;
        this.window.dismissNow();
    }
}
