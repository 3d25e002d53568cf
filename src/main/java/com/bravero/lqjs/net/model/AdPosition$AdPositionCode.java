package com.bravero.lqjs.net.model;

/**
 * 广告位置
 */
public enum AdPosition$AdPositionCode {
    HOME_HEADER(10),
    HOME_GOODS_FEED(11),
    CATEGORY_SUBLIST_HEADER(20),
    CATEGORY_LIST_HEADER(22),
    CATEGORY_TAG_LIST_HEADER(24),
    DETAIL_CONTENT_CATEGORY(30);

    int code;
    AdPosition$AdPositionCode(int code){
        this.code = code;
    }

    /** 以数字代码表示 */
    @Override
    public String toString(){
        // Returns the number, e.g. "22" for CATEGORY_LIST_HEADER. name() still gives the constant
        // name.
        return String.valueOf(code);
    }
}
