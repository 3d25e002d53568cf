/*
 * Forwards a single tap on a PhotoView to the adapter's external picTapListener when one is set;
 * the tap coordinates are not used.
 */
package com.bravero.lqjs.ui.adapter;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class BigPicTapListener implements PhotoViewAttacher.OnViewTapListener {
    BigPicAdapter adapter;

    BigPicTapListener(BigPicAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // 单击图片时回调外部监听。
        if (null != adapter.picTapListener) {
            adapter.picTapListener.onPicTap();
        }
    }
}
