package com.bravero.lqjs.ui.widget;

class CategoryFilterResetRunnable implements Runnable {
    final CategoryFilterpopupWindow window;

    CategoryFilterResetRunnable(CategoryFilterpopupWindow window) {
        this.window = window;
    }

    @Override
    public void run() {
        // The dismissing flag is cleared before animating in again.
        window.dismissing = false;
        window.animateIn();
    }
}
