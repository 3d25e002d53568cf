/*
 * Forwards each message it receives to BannerView.sendHandleMessage. It holds the view weakly, so
 * once the view is collected, messages are dropped.
 */
package com.bravero.lqjs.ui.widget;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class BannerHandler extends Handler {
    private WeakReference<BannerView> viewRef;
    public BannerHandler(BannerView bannerView) {
        viewRef = new WeakReference<BannerView>(bannerView);
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(viewRef.get() != null){
            viewRef.get().sendHandleMessage();
        }
    }
};
