package com.bravero.lqjs.ui.widget;

/**
 * Clears the dismissing flag, then runs the post-show adjustment again.
 */
class FilterResetRunnable implements Runnable {
    final FilterPopupWindow window;

    FilterResetRunnable(FilterPopupWindow paramFilterPopupWindow) {
        this.window = paramFilterPopupWindow;
    }

    @Override
    public void run() {
        this.window.dismissing = false;
        this.window.adjustAfterShow();
    }
}
