package com.bravero.ymsdk.utility.thirdparty.wx;

import android.content.Context;
import android.graphics.Bitmap;

import com.bravero.ymsdk.utility.YmToastUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * The app's handle on WeChat through the WeChat SDK: registers the app, tells whether WeChat is
 * installed and shares web pages to a chat or to Moments.
 */
public class WXUtility {
    private static final int THUMB_SIZE = 150;
    private static WXUtility instance;

    private IWXAPI api;

    private WXUtility() {
    }

    public static synchronized WXUtility getInstance() {
        if (instance == null) {
            instance = new WXUtility();
        }
        return instance;
    }

    public static boolean isInstallWeixin(Context context) {
        IWXAPI api = getInstance().api;
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context.getApplicationContext(), null, true);
        }
        return api.isWXAppInstalled();
    }

    public void registerToWeiXin(Context context, String appId) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
        api.registerApp(appId);
    }

    public IWXAPI getApi() {
        return api;
    }

    /**
     * Drops the WeChat handle; the next registerToWeiXin makes a new one.
     */
    public void logout(Context context) {
        api = null;
    }

    /**
     * Sends the web page of param to WeChat; false (with a toast) when WeChat is missing or the
     * send fails.
     */
    public boolean sendMessage(Context context, WXSendParam param) {
        if (api == null || !api.isWXAppInstalled()) {
            YmToastUtils.showToast(context, "您还没有安装微信");
            return false;
        }
        if (param.type != WXSendParam.TYPE_WEBPAGE) {
            return false;
        }
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(param.webUrl));
        message.title = param.title;
        message.description = param.description;
        if (param.bitmap != null) {
            message.thumbData = thumbnail(param.bitmap);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = param.session ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        boolean sent = api.sendReq(req);
        if (!sent) {
            YmToastUtils.showToast(context, "分享到微信失败");
        }
        return sent;
    }

    /**
     * The bitmap scaled to fit 150 x 150, as JPEG bytes (WeChat wants thumbnails under 32 KB).
     */
    private static byte[] thumbnail(Bitmap bitmap) {
        float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
