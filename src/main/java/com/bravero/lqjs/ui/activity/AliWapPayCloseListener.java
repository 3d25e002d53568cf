/*
 * Closes the Alipay WAP payment screen on a click, and the NoDoubleClickListener base filters
 * repeat taps; this listener sets no result itself.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class AliWapPayCloseListener extends NoDoubleClickListener {
    final AliWapPayActivity activity;

    AliWapPayCloseListener(AliWapPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        this.activity.finish();
    }
}
