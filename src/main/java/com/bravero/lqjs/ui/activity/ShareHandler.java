/*
 * Sends share requests by message code on the handler's thread. Codes 0 and 1 both carry a
 * WXSendParam, which is sent through WXUtility. Code 2 carries an SWBSendParam, which is sent
 * through SinaWBUtility with an app key. Any other code does nothing. The obj must match its code,
 * or the cast throws ClassCastException.
 */
package com.bravero.lqjs.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.bravero.ymsdk.utility.thirdparty.sinawb.SWBSendParam;
import com.bravero.ymsdk.utility.thirdparty.sinawb.SinaWBUtility;
import com.bravero.ymsdk.utility.thirdparty.wx.WXSendParam;
import com.bravero.ymsdk.utility.thirdparty.wx.WXUtility;

class ShareHandler extends Handler {
    final ShareActivity activity;

    ShareHandler(ShareActivity activity) {
        // The no-argument Handler constructor binds to the Looper of the thread that creates it.
        super();
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 0) {
            WXSendParam sendParam = (WXSendParam) message.obj;
            WXUtility.getInstance().sendMessage(activity, sendParam);
        } else if (message.what == 1) {
            WXSendParam sendParam = (WXSendParam) message.obj;
            WXUtility.getInstance().sendMessage(activity, sendParam);
        } else if (message.what == 2) {
            SWBSendParam sendParam = (SWBSendParam) message.obj;
            SinaWBUtility.getInstance().sendMessage(activity, "YOUR_SINA_WB_APP_KEY", sendParam);
        }
    }
}
