/*
 * Posted by TouchScrollListener after a touch ends; when its flag is set it smoothly scrolls the
 * form 260 pixels down, and otherwise it does nothing.
 */
package com.bravero.lqjs.ui.activity;

class ScrollRunnable implements Runnable{

    final TouchScrollListener touchListener;
    final boolean scroll;

    ScrollRunnable(TouchScrollListener touchListener, boolean scroll){
        this.touchListener = touchListener;
        this.scroll = scroll;
    }

    @Override
    public void run() {
        if(scroll) {
            touchListener.activity.scrollView.smoothScrollBy(0, 260);
        }
    }
}
