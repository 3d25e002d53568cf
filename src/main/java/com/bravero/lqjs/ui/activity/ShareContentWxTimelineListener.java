/*
 * Builds a web-page WXSendParam from ShareActivity's shareInfo once the caller-given image has
 * loaded, then posts it to the activity's handler with code 0. Nothing is sent on failure or
 * cancel.
 */
package com.bravero.lqjs.ui.activity;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.bravero.ymsdk.utility.thirdparty.wx.WXSendParam;

class ShareContentWxTimelineListener implements ImageLoadingListener {
    final ShareContentWxImageRunnable loader;

    ShareContentWxTimelineListener(ShareContentWxImageRunnable loader){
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
        // Title and description come from shareInfo, not from the image URL that was loaded.
        String title=loader.activity.shareInfo.title;
        String description=loader.activity.shareInfo.getContent();
        // The false argument and code 0 match the other timeline listeners.
        WXSendParam sendParam = new WXSendParam.Builder(WXSendParam.TYPE_WEBPAGE, description, false).bitmap(loadedImage).webUrl(loader.activity.shareInfo.getUrl()).title(title).build();
        Message message = Message.obtain();
        message.obj = sendParam;
        message.what = 0;
        loader.activity.handler.sendMessage(message);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
