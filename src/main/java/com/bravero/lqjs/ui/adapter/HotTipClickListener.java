/*
 * Click handler that shows HotAdapter's countdown tip in a dialog with a single acknowledge
 * button; a null or empty tip shows nothing.
 */
package com.bravero.lqjs.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.lqjs.utility.DialogUtils;

class HotTipClickListener extends NoDoubleClickListener {
    HotAdapter adapter;

    HotTipClickListener(HotAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (!TextUtils.isEmpty(adapter.countDownTip)) {
            // The dialog button callback is a TipDialogClickListener tied back to this listener.
            DialogUtils.showDialog(adapter.context, null, adapter.countDownTip, "知道了", new TipDialogClickListener(this));
        }
    }
}
