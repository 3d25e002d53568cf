/*
 * Closes the album screen from its bottom-bar close button; the tap reaches onNoDoubleClick
 * through NoDoubleClickListener.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class AlbumBottomBarRightCloseClickListener extends NoDoubleClickListener{
    final AlbumActivity activity;

    AlbumBottomBarRightCloseClickListener(AlbumActivity albumactivity) {
        super();
        activity = albumactivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // Back button. Closes AlbumActivity without setting a result.
        activity.finish();
    }
}
