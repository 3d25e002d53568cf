/*
 * Builds a web-page WXSendParam for ShareActivity's topic after the caller-given image loads, then
 * posts it with code 0 to the activity's handler. Nothing is sent if loading fails or is
 * cancelled.
 */
package com.bravero.lqjs.ui.activity;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.ymsdk.utility.thirdparty.wx.WXSendParam;

class ShareTopicWxTimelineListener implements ImageLoadingListener {
    final ShareTopicWxTimelineImageRunnable loader;

    ShareTopicWxTimelineListener(ShareTopicWxTimelineImageRunnable loader){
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
        // Own-topic and other-topic titles are chosen by the publisher's id.
        String title=LoginUserManager.getInstance().isCurrentUserId(loader.activity.topic.post.publicer.getId())?"来看看我创建的话题吧!":"我发现了一个有趣的话题!";
        String description=loader.activity.topic.content;
        // Passes false, matching code 0 as in the other timeline listeners.
        WXSendParam sendParam = new WXSendParam.Builder(WXSendParam.TYPE_WEBPAGE, description, false).bitmap(loadedImage).webUrl(loader.activity.topic.url).title(title).build();
        Message message = Message.obtain();
        message.obj = sendParam;
        message.what = 0;
        loader.activity.handler.sendMessage(message);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
