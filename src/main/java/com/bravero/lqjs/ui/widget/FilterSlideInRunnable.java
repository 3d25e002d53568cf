/*
 * Task that slides FilterPopupWindow's content layout into place over 250 ms, starting one full
 * layout height above its resting spot.
 */
package com.bravero.lqjs.ui.widget;

import android.view.animation.TranslateAnimation;

class FilterSlideInRunnable implements Runnable {
    final FilterPopupWindow window;

    FilterSlideInRunnable(FilterPopupWindow window) {
        this.window = window;
    }

    @Override
    public void run() {
        // Uses the current height, so with a height of 0 there is no visible movement.
        TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0 - this.window.contentLayout.getHeight(), 0.0F);
        animation.setDuration(250L);
        this.window.contentLayout.startAnimation(animation);
    }
}
