package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.ymsdk.utility.YmAnalysisUtils;

class FavoritesTrackedScrollTopClickListener extends NoDoubleClickListener {

    final MyFavoritesActivity activity;

    FavoritesTrackedScrollTopClickListener(MyFavoritesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        YmAnalysisUtils.customEventWithLable(activity, "67", "回顶部");
        activity.scrollTop();
    }
}
