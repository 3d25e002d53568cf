/*
 * Builds a web-page WXSendParam for the activity's product once its main image has loaded, and
 * posts it to ShareActivity's handler. Only onLoadingComplete acts; a failed or cancelled load
 * sends nothing.
 */
package com.bravero.lqjs.ui.activity;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.ymsdk.utility.thirdparty.wx.WXSendParam;

class ProductWxSessionListener implements ImageLoadingListener {
    final ProductWxImageRunnable loader;
    ProductWxSessionListener(ProductWxImageRunnable loader){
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
        // The title depends on whether the seller is the logged-in user: one text for the user's
        // own products, another for anyone else's.
        String title=LoginUserManager.getInstance().isCurrentUserId(loader.activity.seller.id)?"来看看我发布的商品吧!":"我发现一个有意思的商品!";
        String description=loader.activity.product.title;
        // The third builder argument is true here and in every listener posting with code 1, while
        // the timeline listeners pass false and post 0.
        WXSendParam sendParam = new WXSendParam.Builder(WXSendParam.TYPE_WEBPAGE, description, true).bitmap(loadedImage).webUrl(loader.activity.product.url).title(title).build();
        Message message = Message.obtain();
        message.obj = sendParam;
        message.what = 1;
        loader.activity.handler.sendMessage(message);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
