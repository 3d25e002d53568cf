/*
 * Pauses image loading through ImageHelper while the album list is being dragged or flung, and
 * resumes it once scrolling settles.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.AbsListView;

import com.bravero.ymsdk.widget.image.ImageHelper;

class AlbumScrollListener implements AbsListView.OnScrollListener {
    final AlbumActivity activity;

    AlbumScrollListener(AlbumActivity albumActivity) {
        activity = albumActivity;
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int j, int k) {

    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        // In AbsListView's constants, 1 is touch scroll and 2 is fling. Any other state, such as
        // idle (0), resumes loading.
        if (i == 2 || i == 1) {
            ImageHelper.pause();
        } else {
            ImageHelper.resume();
        }

    }
}
