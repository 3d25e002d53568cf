/*
 * Asynchronously loads shareInfo's image and passes it to ShareWeiboImageListener to build the
 * share.
 */
package com.bravero.lqjs.ui.activity;

import com.nostra13.universalimageloader.core.ImageLoader;

class ShareWeiboImageRunnable implements Runnable {
    final ShareActivity activity;
    ShareWeiboImageRunnable(ShareActivity shareActivity){
        this.activity = shareActivity;
    }
    public void run() {
        ImageLoader.getInstance().loadImage(activity.shareInfo.image.getImageUrl(), new ShareWeiboImageListener(this));
    }
}
