/*
 * Loads an image from a caller-supplied URL and passes it to ShareTopicWxTimelineListener, which
 * builds the topic share.
 */
package com.bravero.lqjs.ui.activity;

import com.nostra13.universalimageloader.core.ImageLoader;

class ShareTopicWxTimelineImageRunnable implements Runnable {
    final ShareActivity activity;
    final String imageUrl;
    ShareTopicWxTimelineImageRunnable(ShareActivity shareActivity,String imageUrl){
        this.activity = shareActivity;
        this.imageUrl=imageUrl;
    }
    public void run() {
        ImageLoader.getInstance().loadImage(imageUrl, new ShareTopicWxTimelineListener(this));
    }
}
