/*
 * Deferred image load for one PhotoView of BigPicAdapter: the view and URL are captured now, and
 * running it later sets that URL on the view.
 */
package com.bravero.lqjs.ui.adapter;

import uk.co.senab.photoview.PhotoView;

class BigPicImageLoader implements Runnable {
    final PhotoView photoView;
    final String imageUrl;
    BigPicAdapter adapter;

    BigPicImageLoader(BigPicAdapter adapter, PhotoView photoView, String imageUrl) {
        this.adapter = adapter;
        this.photoView = photoView;
        this.imageUrl = imageUrl;
    }

    @Override
    public void run() {
        photoView.setImageUrl(imageUrl, 0, true);
    }
}
