package com.bravero.lqjs.ui.widget;

class CategoryFilterResetRunnable implements Runnable {
    final CategoryFilterpopupWindow window;

    CategoryFilterResetRunnable(CategoryFilterpopupWindow window) {
        this.window = window;
    }

    @Override
    public void run() {
        // The dismissing flag is cleared before the window closes, once the slide-out has ended.
        window.dismissing = false;
        window.dismissNow();
    }
}
