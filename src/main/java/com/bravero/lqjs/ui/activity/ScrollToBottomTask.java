/*
 * Scrolls the talk list to its last row. Because getCount includes header and footer views, the
 * last list position is selected, not only the last talk.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.ListView;

class ScrollToBottomTask implements Runnable {
        final PermuteTalkActivity activity;

        ScrollToBottomTask(
                PermuteTalkActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            ListView listView = activity.talkListView.getRefreshableView();
            listView.setSelection(listView.getCount() - 1);
        }
    }
