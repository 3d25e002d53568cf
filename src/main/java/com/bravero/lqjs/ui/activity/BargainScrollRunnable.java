/*
 * Scrolls a list view by a fixed offset through BargainTalkActivity.invokeMethod. It holds the
 * list and the offset so it can be posted and run later.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.ListView;

class BargainScrollRunnable implements Runnable {

    final BargainTalkActivity activity;
    final ListView listView;
    final int offset;

    BargainScrollRunnable(BargainTalkActivity activity, ListView listView, int offset) {
        this.activity = activity;
        this.listView = listView;
        this.offset = offset;
    }

    // Scrolls the list by calling its hidden trackMotionScroll method via reflection.
    @Override
    public void run() {
        // Both arguments get the negated offset; for example, an offset of 50 passes -50 twice.
        activity.invokeMethod(listView, "trackMotionScroll", new Object[]{-offset, -offset}, new Class[]{int.class, int.class});
    }
}
