/*
 * Describes one banner: an id, name, type and H5 URL, two images, text content with its publishing
 * user, share info and three flags. Each accessor reads or writes a single field with no logic.
 * Several accessor names differ from their field names, which matters when renaming either side.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

public class Banner extends BaseObject {

    private static final long serialVersionUID = -6713230878471621756L;

    /**
     * bannerType is a plain int with no constants defined here, so any value is accepted.
     */
    public int bannerType;
    public  String h5Url;
    /* 是否是练习题 */
    public boolean isExercise;

    public boolean hasConsult;
    // 是否报名
    public boolean isEnroll;

    public String bannerId;
    public String bannerName;
    /* 新的图片 */
    public BaseImage newBannerImages;
    /* 旧的图片 */
    public BaseImage bannerImages;

    public String content; //内容
    public User consultUser;//发布资讯的人

    public ShareInfo shareInfo;

    /**
     * This static method returns the class's serialVersionUID constant and reads no instance
     * state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public int getBannerType() {
        return bannerType;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public String getBannerName() {
        return bannerName;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    /**
     * newBannerImages and bannerImages are independent fields. Nothing here falls back from one to
     * the other, so a caller must choose which to read.
     */
    public BaseImage getNewBannerImages() {
        return newBannerImages;
    }

    public void setNewBannerImages(BaseImage newBannerImages) {
        this.newBannerImages = newBannerImages;
    }

    public BaseImage getBannerImages() {
        return bannerImages;
    }

    public void setBannerImages(BaseImage bannerImages) {
        this.bannerImages = bannerImages;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    /**
     * This method has the same name as the isExercise field, which Java permits since fields and
     * methods live in separate namespaces.
     */
    public boolean isExercise() {
        return isExercise;
    }

    public void setExercise(boolean isExercise) {
        this.isExercise = isExercise;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public User getConsultUser() {
        return consultUser;
    }

    public void setConsultUser(User consultUser) {
        this.consultUser = consultUser;
    }

    /**
     * isConsult and setConsult read and write the hasConsult field.
     */
    public boolean isConsult() {
        return hasConsult;
    }

    public void setConsult(boolean hasConsult) {
        this.hasConsult = hasConsult;
    }

    public boolean isEnroll() {
        return isEnroll;
    }

    public void setEnroll(boolean isEnroll) {
        this.isEnroll = isEnroll;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

}
