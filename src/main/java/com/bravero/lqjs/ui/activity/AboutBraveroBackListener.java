/*
 * Closes the about screen: a click that reaches onNoDoubleClick finishes the AboutBraveroActivity
 * passed in at construction.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

/**
 * 返回监听器
 *
 */
class AboutBraveroBackListener extends NoDoubleClickListener {
    final AboutBraveroActivity activity;

    AboutBraveroBackListener(AboutBraveroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        this.activity.finish();
    }
}
