/*
 * Sets both topView and bottomView to fullHeight minus msg.arg1, for example 800 - 300 = 500 each.
 * requestLayout is called on bottomView only, after both heights are assigned.
 */
package com.bravero.lqjs.ui.widget;

import android.os.Handler;
import android.os.Message;

class PullPushLayoutResizeHandler extends Handler {
    final PullPushLayout layout;

    PullPushLayoutResizeHandler(PullPushLayout pullPushLayout) {
        this.layout = pullPushLayout;
    }

    public void handleMessage(Message msg) {
        int height = msg.arg1;
        this.layout.topView.getLayoutParams().height = this.layout.fullHeight - height;
        this.layout.bottomView.getLayoutParams().height = this.layout.fullHeight - height;
        this.layout.bottomView.requestLayout();
    }
}
