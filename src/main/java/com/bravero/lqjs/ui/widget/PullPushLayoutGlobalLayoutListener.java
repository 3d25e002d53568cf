/*
 * Runs once after layout. It unregisters itself so that later layout passes cannot overwrite
 * fullHeight. It then stores topView's measured height as fullHeight and currentHeight and pins
 * topView's layout height to that value.
 */
package com.bravero.lqjs.ui.widget;

import android.view.ViewTreeObserver;

class PullPushLayoutGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PullPushLayout layout;

    PullPushLayoutGlobalLayoutListener(PullPushLayout pullPushLayout) {
        this.layout = pullPushLayout;
    }

    @SuppressWarnings("deprecation")
    public void onGlobalLayout() {
        this.layout.topView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        this.layout.fullHeight = this.layout.topView.getHeight();
        this.layout.topView.getLayoutParams().height = this.layout.fullHeight;
        this.layout.currentHeight = this.layout.fullHeight;
    }
}
