/*
 * Collects command-name constants that are retired or due for removal; CommandInterface extends
 * it, so these names stay reachable through that interface. Fields marked @Deprecated raise
 * compiler warnings wherever they are used, while the unmarked ones compile silently.
 */
package com.bravero.lqjs.net.http.command;

/**
 * 利趣已经废弃的和会废弃的接口命令常量
 */
public interface DeprecatedCommand {
    // 已经废弃接口
    @Deprecated
    public static final String GET_MY_PROVINCE = "get_my_province"; // 废弃
    @Deprecated
    public static final String GET_MY_CITY = "get_my_city"; // 废弃
    @Deprecated
    public static final String GET_MY_PUB = "get_my_pub"; // 废弃
    @Deprecated
    public static final String GET_PRODUCT_BY_BRAND_ID = "get_product_by_brand_id"; // 废弃
    @Deprecated
    public static final String PUBLIC_PRODUCT = "public_product";
    @Deprecated
    public static final String PUBLIC_PRODUCT_COMMISSION = "public_product_commission"; // 废弃
    @Deprecated
    public static final String DELETE_PRODUCT = "delete_product"; // 废弃
    /**
     * CommandInterface redeclares this name with the same value, which hides it there, so this
     * annotation only applies when the field is reached as DeprecatedCommand.CHECK_CASH_ACCOUNT.
     */
    @Deprecated
    public static final String CHECK_CASH_ACCOUNT = "check_cash_account";
    @Deprecated
    public static final String UNREAD_MESSAGES = "unread_messages";
    public static final String PUBLIC_PRODUCT_TWO = "public_product_two";
    @Deprecated
    public static final String GET_IDLE_FRIENDS_GOODS_LIST = "get_idle_friends_goods_list"; // 朋友的商品 废弃
    /**
     * Also unannotated; SUGGEST_BRAND_TWO in CommandInterface is the separate string.
     */
    public static final String SUGGEST_BRAND = "suggest_brand";
    @Deprecated
    public static final String GET_POLICY = "get_policy";
    @Deprecated
    public static final String BARGAIN_BUYER_OFFER_PRICE = "bargain_buyer_offer_price";
    @Deprecated
    public static final String BARGAIN_SELLER_OFFER_PRICE = "bargain_seller_offer_price";
    @Deprecated
    public static final String BARGAIN_BUYER_OFFER_PRICE_LIST = "bargain_buyer_offer_price_list";
    @Deprecated
    public static final String BARGAIN_BUYER_OFFER_PRICE_AGAIN = "bargain_buyer_offer_price_again";
    @Deprecated
    public static final String BARGAIN_SELLER_ACCEPT = "bargain_seller_accept";
    @Deprecated
    public static final String GET_PRODUCTS_BY_USER = "get_products_by_user";

    @Deprecated
    public static final String SEARCH_KEY = "search_key";

    @Deprecated
    public static final String GET_PRODUCT_BY_FILTER = "get_product_by_filter"; // 废弃

    @Deprecated
    public static final String LOG_IN_WITH_SDK = "log_in_with_sdk";

    @Deprecated
    public static final String MODIFY_NICKNAME = "modify_nickname";

    @Deprecated
    public static final String LOGOUT_FROM = "logout_from";

    @Deprecated
    public static final String SEARCH_USER_LIST = "search_user_list";


    // 即将废弃
    public static final String GET_COUPON = "get_coupon";
    public static final String SEARCH_PRODUCT = "search_product";

}
