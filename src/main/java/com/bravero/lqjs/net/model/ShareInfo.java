package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

/**
 * What a banner or a paid order shares: title, text (description), link and picture. thumb holds
 * the loaded thumbnail bytes and is not part of the JSON.
 */
public class ShareInfo extends BaseObject {
    private static final long serialVersionUID = 4563101810500307878L;

    public String title;
    public String description; // 分享的文字
    public String url; // 分享链接
    public String picUrl; // 微博分享的图片地址
    public BaseImage image;

    public String getUrl() {
        return url;
    }

    public transient byte[] thumb;

    public String getContent() {
        return description;
    }

    public void setThumb(byte[] thumb) {
        this.thumb = thumb;
    }
}
