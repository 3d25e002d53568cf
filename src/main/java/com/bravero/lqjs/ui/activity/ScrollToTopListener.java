/*
 * Click handler that jumps the conversation list to its first row by selecting position 0 on the
 * ListView inside the pull-to-refresh wrapper. It does this at once, without a smooth scroll.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ScrollToTopListener extends NoDoubleClickListener {

    final PrivateMsgTalkingActivity activity;

    ScrollToTopListener(PrivateMsgTalkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        activity.listView.getRefreshableView().setSelection(0);
    }
}
