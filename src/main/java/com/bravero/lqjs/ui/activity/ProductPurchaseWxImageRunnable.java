/*
 * Asynchronously loads the purchased product's image from paySuccessInfo through the shared
 * ImageLoader. It passes the bitmap to a WxShareTimelineListener built around this runnable.
 */
package com.bravero.lqjs.ui.activity;

import com.nostra13.universalimageloader.core.ImageLoader;

class ProductPurchaseWxImageRunnable implements Runnable {
    final ShareActivity activity;

    ProductPurchaseWxImageRunnable(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void run() {
        ImageLoader.getInstance().loadImage(activity.paySuccessInfo.productImageUrl.getImageUrl(), new WxShareTimelineListener(this));
    }
}
