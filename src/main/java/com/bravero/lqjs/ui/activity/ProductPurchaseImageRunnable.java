/*
 * Asynchronously loads the image of a completed purchase, taken from the activity's
 * paySuccessInfo, through the shared ImageLoader. It hands the result to a
 * ProductPurchaseWeiboListener.
 */
package com.bravero.lqjs.ui.activity;

import com.nostra13.universalimageloader.core.ImageLoader;

class ProductPurchaseImageRunnable implements Runnable {
    final ShareActivity activity;

    ProductPurchaseImageRunnable(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void run() {
        ImageLoader.getInstance().loadImage(activity.paySuccessInfo.productImageUrl.getImageUrl(), new ProductPurchaseWeiboListener(this));
    }
}
