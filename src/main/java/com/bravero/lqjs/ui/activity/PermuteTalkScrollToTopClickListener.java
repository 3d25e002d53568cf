/*
 * Scrolls the talk list to its first row when tapped, by selecting position 0 on the ListView
 * inside the pull-to-refresh wrapper.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.ListView;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class PermuteTalkScrollToTopClickListener extends NoDoubleClickListener {
    final PermuteTalkActivity activity;

    PermuteTalkScrollToTopClickListener(
            PermuteTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        //把listView滑动到最顶部
        ((activity.talkListView.getRefreshableView())).setSelection(0);
    }
}
