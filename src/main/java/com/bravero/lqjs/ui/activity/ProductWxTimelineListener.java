/*
 * Builds a web-page WXSendParam for the activity's product after its main image loads, and posts
 * it to ShareActivity's handler. Failure and cancel callbacks are empty, so no share is queued
 * then.
 */
package com.bravero.lqjs.ui.activity;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.ymsdk.utility.thirdparty.wx.WXSendParam;

class ProductWxTimelineListener implements ImageLoadingListener {
    final ProductWxTimelineImageRunnable loader;

    ProductWxTimelineListener(ProductWxTimelineImageRunnable loader){
        this.loader = loader;
    }
    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Own-product and other-product titles are chosen by comparing the seller's id with the
        // logged-in user.
        String title=LoginUserManager.getInstance().isCurrentUserId(loader.activity.seller.id)?"来看看我发布的商品吧!":"我发现一个有意思的商品!";
        String description=loader.activity.product.title;
        // Passes false as the third builder argument, matching code 0 below; the code-1 listeners
        // pass true.
        WXSendParam sendParam = new WXSendParam.Builder(WXSendParam.TYPE_WEBPAGE, description, false).bitmap(loadedImage).webUrl(loader.activity.product.url).title(title).build();
        Message message = Message.obtain();
        message.obj = sendParam;
        message.what = 0;
        loader.activity.handler.sendMessage(message);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
