/*
 * Scrolls the conversation list to its last row by selecting getCount() - 1 on the ListView
 * wrapped by listView. getCount() includes any header and footer rows that ListView holds.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.ListView;

class ScrollToBottomRunnable implements Runnable {

    final PrivateMsgTalkingActivity activity;

    ScrollToBottomRunnable(PrivateMsgTalkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ListView list = activity.listView.getRefreshableView();
        list.setSelection(list.getCount() - 1);
    }
}
