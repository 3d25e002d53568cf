/*
 * Loads an image from a URL supplied by the caller, rather than one read from the activity, and
 * passes it to ShareContentWxTimelineListener.
 */
package com.bravero.lqjs.ui.activity;

import com.nostra13.universalimageloader.core.ImageLoader;

class ShareContentWxImageRunnable implements Runnable {
    final ShareActivity activity;
    final String imageUrl;
    ShareContentWxImageRunnable(ShareActivity shareActivity,String imageUrl){
        this.activity = shareActivity;
        this.imageUrl=imageUrl;
    }

    public void run() {
        ImageLoader.getInstance().loadImage(imageUrl, new ShareContentWxTimelineListener(this));
    }
}
