/*
 * Scrolls the nearby-city list back to its first row when clicked, after logging analytics event
 * 67 with its label. The selection is set on the inner ListView, where position 0 is the first
 * header if one is attached.
 */
package com.bravero.lqjs.ui.fragment;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.ymsdk.utility.YmAnalysisUtils;

class ScrollToTopClickListener extends NoDoubleClickListener {

    HomeNearCityFragment fragment;

    ScrollToTopClickListener(HomeNearCityFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onNoDoubleClick(View v) {
        YmAnalysisUtils.customEventWithLable(fragment.getActivity(), "67", "回顶部");
        fragment.listView.getRefreshableView().setSelection(0);
    }
}
