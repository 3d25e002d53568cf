/*
 * Loads an image from a caller-supplied URL and passes it to ShareTopicWeiboImageListener. That
 * listener also reuses the stored imageUrl as the share's pathUrl.
 */
package com.bravero.lqjs.ui.activity;

import com.nostra13.universalimageloader.core.ImageLoader;

class ShareTopicWeiboImageRunnable implements Runnable {
    final ShareActivity activity;
    final String imageUrl;
    ShareTopicWeiboImageRunnable(ShareActivity shareActivity,String imageUrl){
        this.activity = shareActivity;
        this.imageUrl=imageUrl;
    }
    public void run() {
        ImageLoader.getInstance().loadImage(imageUrl, new ShareTopicWeiboImageListener(this));
    }
}
