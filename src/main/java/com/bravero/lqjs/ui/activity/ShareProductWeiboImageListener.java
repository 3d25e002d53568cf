/*
 * Once the product's main image loads, builds an SWBSendParam announcing the product and posts it
 * to ShareActivity's handler with code 2. A failed or cancelled load sends nothing.
 */
package com.bravero.lqjs.ui.activity;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.bravero.ymsdk.utility.thirdparty.sinawb.SWBSendParam;

class ShareProductWeiboImageListener implements ImageLoadingListener {
    final ShareProductImageRunnable loader;

    ShareProductWeiboImageListener(ShareProductImageRunnable loader){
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
        // Text includes the product name and its formatted price.
        String text="我在@示例市集 上发布了一个商品'"+loader.activity.product.name+"'，只卖￥"+loader.activity.product.getFormatPrice()+",物超所值哦~，快来瞧瞧吧";
        // pathUrl is the same main-image URL the runnable loaded.
        SWBSendParam sendParam = new SWBSendParam.Builder(SWBSendParam.SWEType.TYPE_WEB).text(text).bitmap(loadedImage).pathUrl(loader.activity.product.mainImage.getImageUrl()).actionUrl(loader.activity.product.url).build();
        Message message = Message.obtain();
        message.obj = sendParam;
        message.what = 2;
        loader.activity.handler.sendMessage(message);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
