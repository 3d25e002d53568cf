/*
 * Builds an SWBSendParam from ShareActivity's shareInfo after its image loads and posts it to the
 * handler with code 2. Failure and cancel send nothing.
 */
package com.bravero.lqjs.ui.activity;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.bravero.ymsdk.utility.thirdparty.sinawb.SWBSendParam;

class ShareWeiboImageListener implements ImageLoadingListener {
    final ShareWeiboImageRunnable loader;

    ShareWeiboImageListener(ShareWeiboImageRunnable loader){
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
        // Only shareInfo's title is used as the text.
        String text=loader.activity.shareInfo.title;
        // pathUrl is the same shareInfo image URL that was loaded.
        SWBSendParam sendParam = new SWBSendParam.Builder(SWBSendParam.SWEType.TYPE_WEB).text(text).bitmap(loadedImage).pathUrl(loader.activity.shareInfo.image.getImageUrl()).actionUrl(loader.activity.shareInfo.url).build();
        Message message = Message.obtain();
        message.obj = sendParam;
        message.what = 2;
        loader.activity.handler.sendMessage(message);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
