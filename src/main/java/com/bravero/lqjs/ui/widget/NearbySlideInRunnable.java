/*
 * Task that slides NearbyFilterPopupWindow's panel into place over 250 ms, starting one full panel
 * height above where it rests.
 */
package com.bravero.lqjs.ui.widget;

import android.view.animation.TranslateAnimation;

class NearbySlideInRunnable implements Runnable {
    final NearbyFilterPopupWindow window;

    NearbySlideInRunnable(NearbyFilterPopupWindow window) {
        this.window = window;
    }

    @Override
    public void run() {
        // Reads the panel height when the task runs, so with a height of 0 there is no visible
        // movement.
        TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0 - this.window.panel.getHeight(), 0.0F);
        animation.setDuration(250L);
        this.window.panel.startAnimation(animation);
    }
}
