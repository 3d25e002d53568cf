package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class FavoritesScrollToTopClickListener extends NoDoubleClickListener {

    final MyFavoritesActivity activity;

    FavoritesScrollToTopClickListener(MyFavoritesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.scrollTop();
    }
}
