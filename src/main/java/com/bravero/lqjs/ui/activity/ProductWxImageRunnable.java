/*
 * Asynchronously loads the activity product's main image and hands it to ProductWxSessionListener,
 * which builds the share message.
 */
package com.bravero.lqjs.ui.activity;

import com.nostra13.universalimageloader.core.ImageLoader;

class ProductWxImageRunnable implements Runnable {
    final ShareActivity activity;
    ProductWxImageRunnable(ShareActivity shareActivity){
        this.activity = shareActivity;
    }
    public void run() {
        ImageLoader.getInstance().loadImage(activity.product.mainImage.getImageUrl(), new ProductWxSessionListener(this));
    }
}
