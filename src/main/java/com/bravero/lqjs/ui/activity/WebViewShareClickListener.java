/*
 * Opens ShareActivity with WebViewActivity's shareInfo when the share button is clicked, and the
 * base class filters repeat taps.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class WebViewShareClickListener extends NoDoubleClickListener {
    final WebViewActivity activity;

    WebViewShareClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        ShareActivity.startAcitivty(this.activity, this.activity.shareInfo);
    }
}
