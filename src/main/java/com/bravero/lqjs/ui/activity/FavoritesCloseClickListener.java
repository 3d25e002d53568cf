package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class FavoritesCloseClickListener extends NoDoubleClickListener {

    final MyFavoritesActivity activity;

    FavoritesCloseClickListener(MyFavoritesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.finish();
    }
}
