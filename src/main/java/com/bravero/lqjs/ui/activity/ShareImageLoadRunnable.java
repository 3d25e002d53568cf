/*
 * Starts an asynchronous download of the paid product's image; WxShareSessionListener receives the
 * bitmap and builds the WeChat session share from it.
 */
package com.bravero.lqjs.ui.activity;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 微信分享图片下载辅助线程
 */
class ShareImageLoadRunnable implements Runnable {

    final ShareActivity activity;

    ShareImageLoadRunnable(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ImageLoader.getInstance().loadImage(activity.paySuccessInfo.productImageUrl.getImageUrl(), new WxShareSessionListener(this));
    }
}
