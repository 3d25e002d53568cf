/*
 * Describes one ad slot: a display order, an activity id, an image and an AdPositionCode for where
 * the slot sits. The nested enum binds each position to a fixed number and overrides toString to
 * return it, so converting a constant to a string yields its number.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

public class AdPosition extends BaseObject {
    private static final long serialVersionUID = -6851452574676808327L;
    private int order;
    private String activityId;
    private AdPositionCode adPositionCode;
    private BaseImage image;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public AdPositionCode getAdPositionCode() {
        return adPositionCode;
    }

    public void setAdPositionCode(AdPositionCode adPositionCode) {
        this.adPositionCode = adPositionCode;
    }

    public BaseImage getImage() {
        return image;
    }

    public void setImage(BaseImage image) {
        this.image = image;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * 广告位置
     */
    public static enum AdPositionCode {
        HOME_HEADER(10),
        HOME_GOODS_FEED(11),
        CATEGORY_SUBLIST_HEADER(20),
        CATEGORY_LIST_HEADER(22),
        CATEGORY_TAG_LIST_HEADER(24),
        DETAIL_CONTENT_CATEGORY(30);

        /**
         * The code field is package-private with no getter, so outside the package toString is the
         * only way to read it.
         */
        int code;
        AdPositionCode(int code){
            this.code = code;
        }

        /** 以数字代码表示 */
        @Override
        public String toString(){
            // For example, HOME_HEADER gives "10" and CATEGORY_LIST_HEADER gives "22", while
            // name() still returns the constant name. The codes are not contiguous (10, 11, 20,
            // 22, 24, 30), and nothing here maps a number back to a constant.
            return String.valueOf(code);
        }
    }
}
