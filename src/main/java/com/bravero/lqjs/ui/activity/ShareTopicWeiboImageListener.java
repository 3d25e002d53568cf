/*
 * Builds an SWBSendParam about ShareActivity's topic once the caller-given image has loaded, and
 * posts it with code 2 to the activity's handler. Nothing is sent on failure or cancel.
 */
package com.bravero.lqjs.ui.activity;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.ymsdk.utility.thirdparty.sinawb.SWBSendParam;

class ShareTopicWeiboImageListener implements ImageLoadingListener {
    final ShareTopicWeiboImageRunnable loader;

    ShareTopicWeiboImageListener(ShareTopicWeiboImageRunnable loader){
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
        // Both texts include the topic tag's content; which one is used depends on whether the
        // post's publisher is the logged-in user.
        String text= LoginUserManager.getInstance().isCurrentUserId(loader.activity.topic.post.publicer.getId())?"我在@示例 上创建了一个关于"+loader.activity.topic.getTag().getContent()+"的话题，快来瞧瞧吧":"我在@示例 上发现了一个关于"+loader.activity.topic.getTag().getContent()+"的话题，很有趣，快来瞧瞧吧";
        // pathUrl reuses the runnable's imageUrl, the URL that was just loaded.
        SWBSendParam sendParam = new SWBSendParam.Builder(SWBSendParam.SWEType.TYPE_WEB).text(text).bitmap(loadedImage).pathUrl(loader.imageUrl).actionUrl(loader.activity.topic.url).build();
        Message message = Message.obtain();
        message.obj = sendParam;
        message.what = 2;
        loader.activity.handler.sendMessage(message);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
