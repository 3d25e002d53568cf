/*
 * Asynchronously loads shareInfo's image and passes it to ShareWxImageListener, which builds the
 * share message.
 */
package com.bravero.lqjs.ui.activity;

import com.nostra13.universalimageloader.core.ImageLoader;

class ShareWxImageRunnable implements Runnable {
    final ShareActivity activity;
    ShareWxImageRunnable(ShareActivity shareActivity){
        this.activity = shareActivity;
    }
    public void run() {
        ImageLoader.getInstance().loadImage(activity.shareInfo.image.getImageUrl(), new ShareWxImageListener(this));
    }
}
