/*
 * Loads an image from a caller-supplied URL and passes it to ShareTopicWxImageListener to build
 * the share.
 */
package com.bravero.lqjs.ui.activity;

import com.nostra13.universalimageloader.core.ImageLoader;

class ShareTopicWxImageRunnable implements Runnable {
    final ShareActivity activity;
    final String imageUrl;
    ShareTopicWxImageRunnable(ShareActivity shareActivity,String imageUrl){
        this.activity = shareActivity;
        this.imageUrl=imageUrl;
    }

    public void run() {
        ImageLoader.getInstance().loadImage(imageUrl, new ShareTopicWxImageListener(this));
    }
}
