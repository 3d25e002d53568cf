/*
 * Forwards a tap on a thumbnail's delete control to the thumbnail's listener, passing its bitmap,
 * the view and its index.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class CameraThumbDeleteClickListener extends NoDoubleClickListener {
    final CameraThumbImageView thumbView;

    CameraThumbDeleteClickListener(CameraThumbImageView thumbView) {
        this.thumbView = thumbView;
    }

    @Override
    public void onNoDoubleClick(View v) {
        thumbView.listener.del(thumbView.bitmap, thumbView, thumbView.index);
    }
}
