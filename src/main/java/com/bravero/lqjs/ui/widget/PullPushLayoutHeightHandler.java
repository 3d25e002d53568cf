/*
 * Resizes bottomView from a message: its height becomes fullHeight minus msg.arg1 (for example 800
 * - 200 = 600), and then a layout pass is requested.
 */
package com.bravero.lqjs.ui.widget;

import android.os.Handler;
import android.os.Message;

class PullPushLayoutHeightHandler extends Handler {
    final PullPushLayout layout;

    PullPushLayoutHeightHandler(PullPushLayout pullPushLayout) {
        this.layout = pullPushLayout;
    }

    public void handleMessage(Message msg) {
        int height = msg.arg1;
        this.layout.bottomView.getLayoutParams().height = this.layout.fullHeight - height;
        this.layout.bottomView.requestLayout();
    }
}
