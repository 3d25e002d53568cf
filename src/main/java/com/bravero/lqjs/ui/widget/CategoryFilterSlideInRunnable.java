/*
 * Slides the filter container down into place over 250 ms.
 */
package com.bravero.lqjs.ui.widget;

import android.view.animation.TranslateAnimation;

class CategoryFilterSlideInRunnable implements Runnable {
    final CategoryFilterpopupWindow window;

    CategoryFilterSlideInRunnable(CategoryFilterpopupWindow window) {
        this.window = window;
    }

    @Override
    public void run() {
        // The start offset is minus the container's height, which is 0 before layout, so this must
        // run once the container has been measured.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0 - window.container.getHeight(), 0);
        animation.setDuration(250);
        window.container.startAnimation(animation);
    }
}
