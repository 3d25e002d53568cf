/*
 * Forwards a tap on a camera thumbnail to the thumbnail's listener, passing the view and its
 * index. The listener is read at tap time.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class CameraThumbClickListener extends NoDoubleClickListener {
    final CameraThumbImageView thumbView;

    CameraThumbClickListener(CameraThumbImageView thumbView) {
        this.thumbView = thumbView;
    }

    @Override
    public void onNoDoubleClick(View v) {
        thumbView.listener.click(thumbView, thumbView.index);
    }
}
