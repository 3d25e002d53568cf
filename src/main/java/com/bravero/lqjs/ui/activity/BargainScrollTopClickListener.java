/*
 * Jumps the bargain list to position 0, the first row including any header views, when a tap
 * passes the debounce check.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class BargainScrollTopClickListener extends NoDoubleClickListener {

    final BargainTalkActivity activity;

    BargainScrollTopClickListener(BargainTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.listView.getRefreshableView().setSelection(0);
    }
}
