/*
 * Turns the loaded image of a completed purchase into an SWBSendParam and posts it to
 * ShareActivity's handler. Only onLoadingComplete does any work, so nothing is sent if loading
 * fails or is cancelled.
 */
package com.bravero.lqjs.ui.activity;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.bravero.ymsdk.utility.thirdparty.sinawb.SWBSendParam;

class ProductPurchaseWeiboListener implements ImageLoadingListener {
    final ProductPurchaseImageRunnable loader;

    ProductPurchaseWeiboListener(ProductPurchaseImageRunnable loader) {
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
        // Share text built from paySuccessInfo's product name and price.
        String text="我在@示例市集 上刚刚买到了商品【"+loader.activity.paySuccessInfo.getProductName()+"】，到手才¥【"+loader.activity.paySuccessInfo.getProductPrice()+"】，物超所值哦~，快来瞧瞧吧";
        // pathUrl uses getUrl of the same image object whose getImageUrl was loaded.
        SWBSendParam sendParam = new SWBSendParam.Builder(SWBSendParam.SWEType.TYPE_WEB).text(text).bitmap(loadedImage).pathUrl(loader.activity.paySuccessInfo.getProductImageUrl().getUrl()).actionUrl(loader.activity.paySuccessInfo.getProductUrl()).build();
        Message message = Message.obtain();
        message.obj = sendParam;
        // Code 2 is the one every SWBSendParam listener here uses; WXSendParam messages go out on
        // 0 or 1.
        message.what = 2;
        loader.activity.handler.sendMessage(message);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
