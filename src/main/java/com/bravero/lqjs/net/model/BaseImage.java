/*
 * Holds an image's main, thumbnail and original URLs with its size, rotation and token. It picks
 * which URL to load from the picture setting and the network type. getImageUrl makes that choice
 * through getHigh and getLow, each preferring one URL and falling back to the other when it is
 * empty. getUrl and getThumb_url call getImageUrl only when their own field is null.
 */
package com.bravero.lqjs.net.model;

import android.text.TextUtils;

import com.bravero.lqjs.ui.model.PictureSetting.SettingType;
import com.bravero.lqjs.utility.NetworkUtils;
import com.bravero.lqjs.utility.PictureSettingUtils;
import com.bravero.ymsdk.net.model.BaseObject;

public class BaseImage extends BaseObject {

    private static final long serialVersionUID = -5600568344979783341L;

    private String url;
    private String thumb_url;
    /**
     * 原始大图
     */
    private String ori_url;
    public String token = "";
    public int width;
    public int height;
    public float rotation;

    public BaseImage() {
    }

    public BaseImage(final String url, final String thumb_url) {
        this.url = url;
        this.thumb_url = thumb_url;
    }

    public BaseImage(final String url, final String thumb_url, final int width, final int height) {
        this.url = url;
        this.thumb_url = thumb_url;
        this.width = width;
        this.height = height;
    }

    /**
     * Returns url unless it is null or empty, in which case it returns thumb_url, which may itself
     * be null.
     */
    private String getHigh() {
        if (TextUtils.isEmpty(url)) {
            return thumb_url;
        } else {
            return url;
        }
    }

    /**
     * Mirrors getHigh but prefers thumb_url. With thumb_url "" and url "a.jpg" it returns "a.jpg".
     */
    private String getLow() {
        if (TextUtils.isEmpty(thumb_url)) {
            return url;
        } else {
            return thumb_url;
        }
    }

    public int getHeight() {
        return height;
    }

    /**
     * Intelligent uses getHigh when NetworkUtils.getNetWorkType() returns null and getLow
     * otherwise. Normal and any unlisted setting use getLow, and Wifi uses getHigh. A null setting
     * would throw NullPointerException at the switch.
     */
    public String getImageUrl() {
        String url = "";
        SettingType pictureSetting = PictureSettingUtils.getPictureSetting();
        switch (pictureSetting) {
            case Intelligent: // 智能
                if (NetworkUtils.getNetWorkType() == null) {
                    url = getHigh();
                } else {
                    url = getLow();
                }
                break;
            case Normal: // 普通
                url = getLow();
                break;
            case Wifi: // 无wifi不加载
                url = getHigh();
                break;
            default:
                url = getLow();
        }
        return url;
    }

    public String getOri_url() {
        return ori_url;
    }

    public float getRotation() {
        return rotation;
    }

    public String getThumb_url() {
        // Only null triggers the fallback, not an empty string. With thumb_url null and url
        // "a.jpg", every setting yields "a.jpg", because getLow skips the missing thumbnail and
        // getHigh prefers url.
        return thumb_url == null ? getImageUrl() : thumb_url;
    }

    public String getToken() {
        return token;
    }

    public String getUrl() {
        // With url null, getHigh returns thumb_url, and getLow does too when thumb_url is
        // non-empty. So the fallback usually yields the thumbnail.
        return url == null ? getImageUrl() : url;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(final int height) {
        this.height = height;
    }

    public void setOri_url(final String ori_url) {
        this.ori_url = ori_url;
    }

    public void setRotation(final float rotation) {
        this.rotation = rotation;
    }

    public void setThumb_url(final String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public void setToken(final String token) {
        this.token = token;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public void setWidth(final int width) {
        this.width = width;
    }
}
