/*
 * Slides filterPanel down into place over 250 ms, starting one panel height above it. getHeight is
 * read when this runs, so a panel not yet laid out has height 0 and shows no movement.
 */
package com.bravero.lqjs.ui.widget;

import android.view.animation.TranslateAnimation;

class SearchFilterSlideInRunnable implements Runnable {
    final SearchFilterPopupWindow popupWindow;

    SearchFilterSlideInRunnable(SearchFilterPopupWindow searchFilterPopupWindow) {
        this.popupWindow = searchFilterPopupWindow;
    }

    public void run() {
        TranslateAnimation translateAnim = new TranslateAnimation(0.0f, 0.0f, (float) (0 - this.popupWindow.filterPanel.getHeight()), 0.0f);
        translateAnim.setDuration(250);
        this.popupWindow.filterPanel.startAnimation(translateAnim);
    }
}
