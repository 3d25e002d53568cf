package com.bravero.lqjs.utility;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.bravero.ymsdk.utility.thirdparty.sinawb.SWBSendParam;
import com.bravero.ymsdk.utility.thirdparty.sinawb.SinaWBUtility;

/**
 * Posts shares to Sina Weibo through the Weibo helper.
 */
public class SNSUtility {
    private static final String SINA_WB_APP_KEY = "YOUR_SINA_WB_APP_KEY";
    private static SNSUtility instance;

    public static synchronized SNSUtility getInstance() {
        if (instance == null) {
            instance = new SNSUtility();
        }
        return instance;
    }

    /**
     * Posts title and text with a picture: a local file (its bitmap goes along) or an image URL.
     */
    public void shareToSinaWeibo(Activity activity, String title, String text, String picture, Intent intent) {
        String content = TextUtils.isEmpty(title) ? text : title + " " + (text == null ? "" : text);
        SWBSendParam.Builder builder = new SWBSendParam.Builder(SWBSendParam.SWEType.TYPE_WEB).text(content);
        if (picture != null && !picture.startsWith("http")) {
            builder.bitmap(BitmapFactory.decodeFile(picture));
        } else {
            builder.pathUrl(picture);
        }
        SinaWBUtility.getInstance().sendMessage(activity, SINA_WB_APP_KEY, builder.build());
    }
}
