/*
 * Forwards a filtered click on a one-column product view to its detail button, so tapping this
 * area runs the detail button's own click handler.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

/**
 * 代理点击
 */
class ClickDelegateListener extends NoDoubleClickListener {
    final OneColumnProductView view;

    ClickDelegateListener(OneColumnProductView view) {
        this.view = view;
    }

    @Override
    public void onNoDoubleClick(View v) {
        view.detailButton.performClick();
    }
}
