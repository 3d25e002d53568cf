/*
 * Handles a tap on a home-page category label. It logs an analytics event, then opens the search
 * results for that label.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

import com.bravero.lqjs.net.model.Label;
import com.bravero.lqjs.ui.activity.SearchLabelResultActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.ymsdk.utility.YmAnalysisUtils;

class CategoryLabelClickListener extends NoDoubleClickListener {
    final CategoryLabelView view;
    final int position;
    final Label label;

    CategoryLabelClickListener(CategoryLabelView view, int position, Label label) {
        this.view = view;
        this.position = position;
        this.label = label;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The position gets 1 added before the string join, so position 2 gives the event id "3"
        // and the label "首页标签3".
        YmAnalysisUtils.customEventWithLable(view.getContext(), position + 1 + "",
                "首页标签" + (position + 1));
        SearchLabelResultActivity.startActivity(view.getContext(), label);
    }
}
