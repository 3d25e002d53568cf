/*
 * Closes the album screen when its back control gets a click accepted by the onNoDoubleClick hook
 * of the NoDoubleClickListener base.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class AlbumBackClickListener extends NoDoubleClickListener {

    final AlbumActivity activity;

    AlbumBackClickListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.finish();
    }
}
