/*
 * Scroll-to-top handler for HomeFragment that logs an analytics event and then jumps the inner
 * ListView to its first row. Because it extends NoDoubleClickListener, clicks arrive through
 * onNoDoubleClick.
 */
package com.bravero.lqjs.ui.fragment;

import android.view.View;
import android.widget.ListView;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.ymsdk.utility.YmAnalysisUtils;

class HomeScrollToTopClickListener extends NoDoubleClickListener {
    final HomeFragment fragment;

    HomeScrollToTopClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNoDoubleClick(View v) {
        YmAnalysisUtils.customEventWithLable(fragment.getActivity(),"67", "回顶部");
        ListView listView = fragment.listView.getRefreshableView();
        listView.setSelection(0);
    }
}
