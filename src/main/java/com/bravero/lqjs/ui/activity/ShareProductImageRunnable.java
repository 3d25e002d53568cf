/*
 * Asynchronously loads the product's main image and gives it to ShareProductWeiboImageListener to
 * build the share.
 */
package com.bravero.lqjs.ui.activity;

import com.nostra13.universalimageloader.core.ImageLoader;

class ShareProductImageRunnable implements Runnable {
    final ShareActivity activity;
    ShareProductImageRunnable(ShareActivity shareActivity){
        this.activity = shareActivity;
    }
    public void run() {
        ImageLoader.getInstance().loadImage(activity.product.mainImage.getImageUrl(), new ShareProductWeiboImageListener(this));
    }
}
