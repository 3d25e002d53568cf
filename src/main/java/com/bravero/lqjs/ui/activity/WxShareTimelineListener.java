/*
 * Builds a WeChat webpage share from a downloaded product image for
 * ProductPurchaseWxImageRunnable's activity, using its paySuccessInfo name and URL plus a fixed
 * title. It posts the share to that activity's handler as message 1. Only a completed load does
 * anything; the start, cancel and failure callbacks are empty, so a failed download sends nothing.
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
class WxShareTimelineListener implements ImageLoadingListener {

    final ProductPurchaseWxImageRunnable outer;

    WxShareTimelineListener(ProductPurchaseWxImageRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The third builder argument is true here but false in WxShareSessionListener, which also
        // posts message 0 instead of 1.
        WXSendParam sendParam = new WXSendParam.Builder(WXSendParam.TYPE_WEBPAGE, outer.activity.paySuccessInfo.productName, true)
                .bitmap(loadedImage)
                .webUrl(outer.activity.paySuccessInfo.productUrl)
                .title("快来看看我刚刚在猎趣上买到的商品，超划算~")
                .build();
        Message msg = Message.obtain();
        msg.obj = sendParam;
        msg.what = 1;
        outer.activity.handler.sendMessage(msg);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }
}
