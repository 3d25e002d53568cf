package com.bravero.lqjs.ui.activity;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Asynchronously loads the product's main image and passes it to ProductWxTimelineListener, which
 * builds the share message.
 */
class ProductWxTimelineImageRunnable implements Runnable {
    final ShareActivity activity;
    ProductWxTimelineImageRunnable(ShareActivity shareActivity){
        this.activity = shareActivity;
    }
    public void run() {
        ImageLoader.getInstance().loadImage(activity.product.mainImage.getImageUrl(), new ProductWxTimelineListener(this));
    }
}
