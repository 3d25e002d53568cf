/*
 * Turns the downloaded product image into a WeChat webpage share, built from ShareActivity's
 * paySuccessInfo name and URL plus a fixed title. It posts the result to activity.handler as
 * message 0. Started, failed and cancelled loads are ignored, so a failed download produces no
 * share and no message.
 */
package com.bravero.lqjs.ui.activity;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.bravero.ymsdk.utility.thirdparty.wx.WXSendParam;

/**
 * 微信分享图片下载监听器，下载完成后发送分享消息
 */
class WxShareSessionListener implements ImageLoadingListener {

    final ShareImageLoadRunnable outer;

    WxShareSessionListener(ShareImageLoadRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The builder's third argument is false here and true in WxShareTimelineListener; the
        // message code also differs, 0 here and 1 there.
        WXSendParam sendParam = new WXSendParam.Builder(WXSendParam.TYPE_WEBPAGE, outer.activity.paySuccessInfo.productName, false)
                .bitmap(loadedImage)
                .webUrl(outer.activity.paySuccessInfo.productUrl)
                .title("快来看看我刚刚在猎趣上买到的商品，超划算~")
                .build();
        // Message.obtain takes a Message from the shared pool; the built WXSendParam, bitmap
        // included, travels as msg.obj to the handler's thread.
        Message msg = Message.obtain();
        msg.obj = sendParam;
        msg.what = 0;
        outer.activity.handler.sendMessage(msg);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
