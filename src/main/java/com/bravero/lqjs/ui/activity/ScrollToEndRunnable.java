/*
 * Scrolls the camera thumbnail strip fully to its right end, reaching the activity through the
 * handler that posted it.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.ScrollView;

class ScrollToEndRunnable implements Runnable {

    final CameraHandler handler;

    ScrollToEndRunnable(CameraHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.activity.thumbScrollView.fullScroll(ScrollView.FOCUS_RIGHT);
    }
}
