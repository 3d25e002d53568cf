package com.bravero.lqjs.utility;

import android.graphics.BitmapFactory;

import com.bravero.lqjs.YmApp;
import com.bravero.ymsdk.utility.thirdparty.wx.WXSendParam;
import com.bravero.ymsdk.utility.thirdparty.wx.WXUtility;

/**
 * Shares a web page to WeChat: to a chat (session true) or to the moments, with a thumbnail.
 */
public class BaseWXShareUtil {
    private static final String PRODUCT_URL = "http://www.market.example/goods/detail?id=";

    /**
     * Shares the product page of productId under title.
     */
    public static void shareToWeChatFriend(boolean session, String title, String productId, byte[] thumbData) {
        shareToWeChatFriend(session, title, title, PRODUCT_URL + productId, thumbData);
    }

    public static void shareToWeChatFriend(boolean session, String title, String description, String url, byte[] thumbData) {
        WXSendParam.Builder builder = new WXSendParam.Builder(WXSendParam.TYPE_WEBPAGE, description, session);
        if (thumbData != null) {
            builder.bitmap(BitmapFactory.decodeByteArray(thumbData, 0, thumbData.length));
        }
        WXSendParam param = builder.webUrl(url).title(title).build();
        WXUtility.getInstance().sendMessage(YmApp.getInstance(), param);
    }
}
