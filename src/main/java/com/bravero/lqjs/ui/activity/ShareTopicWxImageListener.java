/*
 * Builds a web-page WXSendParam for ShareActivity's topic once the caller-given image has loaded,
 * and posts it to the handler with code 1. A failed or cancelled load sends nothing.
 */
package com.bravero.lqjs.ui.activity;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.ymsdk.utility.thirdparty.wx.WXSendParam;

class ShareTopicWxImageListener implements ImageLoadingListener {
    final ShareTopicWxImageRunnable loader;

    ShareTopicWxImageListener(ShareTopicWxImageRunnable loader){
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
        // The title depends on whether the topic post's publisher is the logged-in user.
        String title=LoginUserManager.getInstance().isCurrentUserId(loader.activity.topic.post.publicer.getId())?"来看看我创建的话题吧!":"我发现了一个有趣的话题!";
        String description=loader.activity.topic.content;
        // Passes true as the third argument, as every code-1 listener does.
        WXSendParam sendParam = new WXSendParam.Builder(WXSendParam.TYPE_WEBPAGE, description, true).bitmap(loadedImage).webUrl(loader.activity.topic.url).title(title).build();
        Message message = Message.obtain();
        message.obj = sendParam;
        message.what = 1;
        loader.activity.handler.sendMessage(message);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
