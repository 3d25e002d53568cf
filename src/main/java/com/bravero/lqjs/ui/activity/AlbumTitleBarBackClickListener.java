/*
 * Handles the album title bar's back action by the activity's viewState: state 0 finishes the
 * activity, state 2 returns to the gallery list, and any other state does nothing.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class AlbumTitleBarBackClickListener extends NoDoubleClickListener {
    private final AlbumActivity activity;

    AlbumTitleBarBackClickListener(AlbumActivity activity){
        this.activity = activity;
    }
    @Override
    public void onNoDoubleClick(View v) {
        if (activity.viewState == 0) {
            activity.finish();
        } else if (activity.viewState == 2) {
            activity.showGalleryList();
        }
    }
}
