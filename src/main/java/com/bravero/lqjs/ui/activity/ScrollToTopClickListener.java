/*
 * Logs an analytics event and jumps the category result list back to its first row.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.ListView;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.ymsdk.utility.YmAnalysisUtils;

class ScrollToTopClickListener extends NoDoubleClickListener {
    final CategoryResultActivity activity;

    ScrollToTopClickListener(CategoryResultActivity context) {
        this.activity = context;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Recorded on every accepted click, before the list moves.
        YmAnalysisUtils.customEventWithLable(activity, "67", "回顶部");
        ListView listView = activity.listView.getRefreshableView();
        // The list view inside the pull-to-refresh wrapper is the one that can be positioned; row
        // 0 is its first item.
        listView.setSelection(0);
    }
}
