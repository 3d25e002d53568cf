/*
 * Builds a web-page WXSendParam from ShareActivity's shareInfo once its image has loaded, and
 * posts it to the handler with code 1. Nothing is sent on failure or cancel.
 */
package com.bravero.lqjs.ui.activity;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.bravero.ymsdk.utility.thirdparty.wx.WXSendParam;

class ShareWxImageListener implements ImageLoadingListener {
    final ShareWxImageRunnable loader;

    ShareWxImageListener(ShareWxImageRunnable loader){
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
        String title=loader.activity.shareInfo.title;
        String description=loader.activity.shareInfo.getContent();
        // Passes true, matching code 1 as in the other code-1 listeners.
        WXSendParam sendParam = new WXSendParam.Builder(WXSendParam.TYPE_WEBPAGE, description, true).bitmap(loadedImage).webUrl(loader.activity.shareInfo.getUrl()).title(title).build();
        Message message = Message.obtain();
        message.obj = sendParam;
        message.what = 1;
        loader.activity.handler.sendMessage(message);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
