/*
 * Holds the command names the app's HTTP layer uses as string values, grouped by feature area such
 * as users, idle goods, orders, shopping, settings, messages, trading, wallet and forum. The
 * interface declares only constants and extends DeprecatedCommand, so a reference through
 * CommandInterface reaches both the current and the retired command names. Every field is a
 * compile-time String constant, so the compiler copies its value into each class that uses it;
 * changing a value needs those classes recompiled. Several names come in numbered or versioned
 * forms (_TWO, _THREE, _V33), and each form is its own distinct string.
 */
package com.bravero.lqjs.net.http.command;

/**
 * 利趣接口命令常量
 */
public interface CommandInterface extends DeprecatedCommand {

    //1.用户——————————————————————————————————————————————
    public static final String UOLOAD_CONTACTS = "upload_contacts";//上传通讯录
    public static final String GET_FRIEND_SINA = "get_friend_sina";
    public static final String ADD_FRIEND = "add_friend";
    public static final String DELETE_FRIEND = "delete_friend";

    public static final String GET_MY_FRIEND = "get_my_friend";

    public static final String GET_USER_INFO = "get_user_info";

    public static final String GET_ENROLL = "get_enroll";

    public static final String BLOCK_USER = "block_user";

    /**
     * REQUEST_SMS_VERIFY and SEND_SMS_VERIFY differ only in their first word; mixing them up still
     * compiles, because both are plain strings, but it sends the other command.
     */
    public static final String REQUEST_SMS_VERIFY = "request_sms_verify";
    public static final String SEND_SMS_VERIFY = "send_sms_verify";
    public static final String RESET_PWD = "reset_pwd";

    /**
     * Password login; LOGIN_FROM_OTHER_PLATFORM further down and the deprecated LOG_IN_WITH_SDK in
     * DeprecatedCommand carry different strings for other login paths.
     */
    public static final String LOG_IN = "log_in";//1.1登入
    public static final String GET_CONTACTS = "get_contacts";

    public static final String UPDATE_INFO = "update_info";
    public static final String UPDATE_PWD = "update_pwd";
    /**
     * The deprecated LOGOUT_FROM inherited from DeprecatedCommand is a separate string; use this
     * one when no deprecation warning is wanted.
     */
    public static final String LOG_OUT = "log_out";

    public static final String SEND_SUGGESTION = "send_suggestion";

    //2.闲置——————————————————————————————————————————————

    final static String PERMUTE = "permute"; // 换
    /**
     * These fields omit public static, but interface fields are implicitly public, static and
     * final, so they behave exactly like the fully modified constants around them.
     */
    final static String PERMUTE_TALK = "permute_talk";
    final static String PERMUTE_SELLER_AGREE = "permute_seller_agree";
    final static String PERMUTE_SELLER_REJECT = "permute_seller_reject";


    public static final String NEARBY_FILTER_OPTIONS = "nearby_filter_options";

    /**
     * The _TWO suffix makes a distinct value, so "nearby_filter_options" and
     * "nearby_filter_options_two" never match each other in an equals or switch comparison.
     */
    public static final String NEARBY_FILTER_OPTIONS_TWO = "nearby_filter_options_two";

    public static final String GET_POLICY_TWO = "get_policy_two";

    public static final String GET_IDLE_GOODS_LIST = "get_idle_goods_list";
    public static final String GET_GOODS_COMMENT_LIST = "get_goods_comment_list";
    public static final String GET_PRODUCT_BY_ID = "get_product_by_id";

    public static final String SUGGEST_NEARBY = "suggest_nearby";

    public static final String NEARBY_SEARCH_HOT = "nearby_search_hot";

    public static final String SEARCH_HOT = "search_hot";

    public static final String FILTER_OPTIONS = "filter_options";

    public static final String SUGGEST_BRAND_TWO = "suggest_brand_two";
    public static final String SUGGEST = "suggest";
    public static final String SUGGEST_TWO = "suggest_two";

    /**
     * The deprecated GET_PRODUCT_BY_FILTER is inherited under the same name without the suffix;
     * the two send different strings.
     */
    public static final String GET_PRODUCT_BY_FILTER_TWO = "get_product_by_filter_two";

    public static final String CITY_RESULT_FILTER = "city_result_filter";

    public static final String GET_MY_HOME = "get_my_home";

    /**
     * The deprecated GET_MY_PUB is inherited alongside this one; only this _TWO form is free of a
     * deprecation warning.
     */
    public static final String GET_MY_PUB_TWO = "get_my_pub_two";

    /**
     * Has a deprecated unsuffixed counterpart, GET_PRODUCT_BY_BRAND_ID, in DeprecatedCommand.
     */
    public static final String GET_PRODUCT_BY_BRAND_ID_TWO = "get_product_by_brand_id_two";

    public static final String GET_MY_PUB_TOPIC = "get_my_pub_topic";
    public static final String DELETE_MYPUB_PRODUCT = "delete_mypub_product";
    public static final String DELETE_MYPUB_TOPIC = "delete_mypub_topic";

    /**
     * Product publishing has four numbered forms across both interfaces: PUBLIC_PRODUCT is
     * deprecated there, PUBLIC_PRODUCT_TWO is there without an annotation, and THREE and FOUR are
     * here.
     */
    public static final String PUBLIC_PRODUCT_THREE = "public_product_three";
    public static final String PUBLIC_PRODUCT_FOUR = "public_product_four";
    public static final String PUBLIC_PIC = "public_pic";

    public static final String GET_MYFAVORITE = "get_myfavorite";

    public static final String ADD_MYFAVORITE = "add_myfavorite";

    public static final String CANCEL_MYFAVORITE = "cancel_myfavorite";

    /**
     * SEARCH_PRODUCT, without the suffix, is inherited from DeprecatedCommand's group of commands
     * due for removal.
     */
    public static final String SEARCH_PRODUCT_TWO = "search_product_two";
    public static final String GET_SEARCH_LABEL_LIST = "get_search_label_list";
    public static final String GET_IDLE_HOT_GOODS_LIST = "get_idle_hot_goods_list";//热点主题
    public static final String GET_IDLE_HOT_GOODS_BANNER = "get_idle_hot_goods_banner";
    public static final String GET_CATEGORY_AD_POSITION = "get_category_ad_position";//获取广告位列表
    public static final String ALL_CATEGORY = "all_category";
    public static final String GET_CATEGORY_BY_TITLE = "get_category_by_title";

    //3.订单——————————————————————————————————————————————
    public static final String REFUND_NEED_SERVICE_BUYER = "refund_need_service_buyer";
    /**
     * Each _V33 constant is a separate command string beside its unsuffixed form, for example
     * "refund_need_service_buyer" versus "refund_need_service_buyer_v33"; choosing one picks which
     * command is named.
     */
    public static final String REFUND_NEED_SERVICE_BUYER_V33 = "refund_need_service_buyer_v33";
    public static final String REFUND_NEED_SERVICE_SELLER = "refund_need_service_seller";
    public static final String REFUND_NEED_SERVICE_SELLER_V33 = "refund_need_service_seller_v33";
    public static final String EDIT_REFUND = "edit_refund";
    public static final String SEND_REFUND_GOODS = "send_refund_goods";
    public static final String GET_SELLER_REFUND_LIST = "get_seller_refund_list";

    public static final String BUY_PERMUTE_PRODUCT = "buy_permute_product";//换
    public static final String BUY_BARGAIN_PRODUCT = "buy_bargain_product";
    public static final String BUY_PROLONG_ORDER = "buy_prolong_order";

    public static final String GET_ORDER_INFO = "get_order_info";

    public static final String BUY_PRODUCT = "buy_product";
    public static final String MODIFY_PRICE_ORDER = "modify_price_order";
    public static final String CONFIRM_ORDER = "confirm_order";
    public static final String CONFIRM_RECEIVED_GOODS = "confirm_received_goods";
    public static final String REJECT_REFUND = "reject_refund";
    /**
     * REJECT_REFUND and ACCEPT_REFUND each also exist in a _V33 form, and the two forms are not
     * interchangeable string values.
     */
    public static final String REJECT_REFUND_V33 = "reject_refund_v33";//卖家拒绝退款，协商、客服请求
    public static final String CANCEL_ORDER = "cancel_order";
    public static final String PAY_ORDER = "pay_order";
    public static final String GET_PAY_SUCCESS_INFO = "get_pay_success_info";
    public static final String REFRESH_ORDER_PAYMENT = "refresh_order_payment";
    public static final String APPLY_RECEIVE_GOODS = "apply_receive_goods";

    public static final String LOGISTIC_COMPANY_LIST = "logistic_company_list";

    public static final String SEND_GOODS = "send_goods";
    public static final String SEND_GOODS_BY_BRAVERO = "send_goods_by_bravero";
    public static final String ACCEPT_REFUND = "accept_refund";
    public static final String ACCEPT_REFUND_V33 = "accept_refund_v33";//卖家同意退款，协商、客服请求
    public static final String REFUND_REASON = "refund_reason";
    public static final String GET_LOGISTIC_INFO = "get_logistic_info";
    public static final String GET_LOGISTIC_INFO_REFUND = "get_logistic_info_refund";
    public static final String GET_REFUND_DETAIL = "get_refund_detail";
    public static final String GET_BUYER_REFUND_LIST = "get_buyer_refund_list";
    public static final String DEL_ORDER = "del_order";
    public static final String CANCEL_REFUND = "cancel_refund";
    public static final String GET_CANCEL_ORDER_REASON_LIST = "get_cancel_order_reason_list";
    public static final String ACCEPT_CANCEL_ORDER = "accept_cancel_order";
    public static final String GET_SELL_ORDER_LIST = "get_sell_order_list";
    public static final String GET_BUY_ORDER_LIST = "get_buy_order_list";
    public static final String GET_TRANSACTION_REMIND_LIST = "get_transaction_remind_list";//"交易提醒"列表
    public static final String REMOVE_TRANSACTION_REMIND = "remove_transaction_remind";//删除"交易提醒"列表item
    public static final String GET_ORDER_SETTLEMENT_INFO = "get_order_settlement_info";//获取需要结算的订单总量及总额（单个/批量）
    public static final String GET_DETAIL_MORE = "get_detail_more";//商品更多信息
    public static final String SEND_MESSAGE_LQ = "send_message_lq";//发私信
    public static final String GET_PRIVATE_MESSAGE_LIST = "get_private_message_list";//获取私信列表
    public static final String GET_PRIVATE_MESSAGES_TALK = "get_private_message_talk";//获取私信内容
    public static final String GET_MY_CHANGE_ABLE_PRODUCTS = "get_my_change_able_products";//获取可换商品
    public static final String CHANGE_DETAIL_FROM_TALK = "change_detail_from_talk";//获取卖家换货聊天明细
    public static final String CHANGE_DETAIL_FROM_MY_CHANGE_ABLE_PRODUCTS = "change_detail_from_my_change_able_products";
    public static final String BARGAIN_TALK = "bargain_talk";//获取砍价聊天明细
    public static final String BARGAIN_CHAT = "bargain_chat";
    public static final String BARGAIN_SELLER_AGREE = "bargain_seller_agree";
    public static final String BARGAIN_SELLER_REJECT = "bargain_seller_reject";

    /**
     * Separate from SEND_MESSAGE_LQ and SEND_MESSAGE; the three values are distinct, so each names
     * its own messaging command.
     */
    public static final String SEND_PERMUTE_MESSAGE = "send_permute_message";//易物的发私信


    public static final String GET_REPORT_CONTENT = "get_report_content";//举报内容
    public static final String REPORT = "report";//举报

    //4.购物——————————————————————————————————————————————
    public static final String GET_ADDRESS_LIST = "get_address_list";
    public static final String DELETE_ADDRESS = "delete_address";
    public static final String ADD_ADDRESS = "add_address";
    public static final String UPDATE_ADDRESS = "update_address";

    public static final String GET_PROVINCE = "get_province";

    public static final String GET_PROVINCE_FOR_ADDRESS = "get_province_for_address";
    public static final String GET_LINKED_PROVINCE = "get_linked_province";
    public static final String GET_LINKED_PROVINCE_FOR_ADDRESS = "get_linked_province_for_address";

    public static final String GET_CITY = "get_city";

    public static final String GET_DISTRICT_FOR_ADDRESS = "get_district_for_address";
    public static final String GET_DISTRICT = "get_district";
    public static final String GET_NEARBY_RESULT_WITHOUT_SELLER = "get_nearby_result_without_seller";
    public static final String NEARBY_GET_PRODUCT_BY_FILTER = "nearby_get_product_by_filter"; //附近过滤
    public static final String GET_NEARBY_CITY = "get_nearby_city";
    public static final String GET_CITY_NAME = "get_city_name";
    public static final String GET_CITY_PRODUCT_RESULT = "get_city_product_result";
    public static final String CITY_SEARCH_TAG = "city_search_tag";
    public static final String GET_NEARBY_RESULT = "get_nearby_result";
    public static final String GET_CITYNAME = "get_cityname";
    public static final String GET_CITY_FOR_ADDRESS = "get_city_for_address";
    public static final String ADD_SHOPPINGCART_ITEM = "add_shoppingcart_item";
    public static final String GET_SHOPPINGCART = "get_shoppingcart";
    public static final String GET_SHOPPING_SELECT = "get_shopping_select";
    public static final String CHECKOUT_SHOPPINGCART_ITEMS = "checkout_shoppingcart_items";
    public static final String CHECKOUT_SHOPPINGSELECT_ITEMS = "checkout_shoppingselect_items";//即购单确认订单提交删数据

    public static final String MODIFY_SHOPPINGCART_ITEMS = "modify_shoppingcart_items";
    public static final String REMOVE_SHOPPINGCART_ITEMS = "remove_shoppingcart_items";

    public static final String DELETE_MYFAVORITE_INVALID_GOODS = "delet_myfavorite_invalid_goods";

    //5.设置——————————————————————————————————————————————
    public static final String CHECK_VERSION = "check_version";
    public static final String GET_PRIVACY_SET = "get_privacy_set";
    public static final String PRIVACY_SETTING = "privacy_setting";
    public static final String GET_NOTIFICATION_SET = "get_notification_set";
    public static final String NOTIFICATION_SETTING = "notification_setting";
    public static final String INVITE_USER = "invite_user";
    public static final String BLOCKED_USER_LIST = "blocked_user_list";
    public static final String REMOVE_NOTIFICATION = "remove_notification";
    public static final String UPDATE_PUSH_ID = "update_push_id";
    /**
     * DELETE_COMMENT and DEL_COMMENT hold the same value "delete_comment", so either name sends
     * the same command. Because their values are equal, both cannot appear as case labels in one
     * switch on a String; the compiler rejects that as a duplicate label.
     */
    public static final String DELETE_COMMENT = "delete_comment";
    public static final String DEL_COMMENT = "delete_comment";
    public static final String GET_NOTIFICATION_LIST = "get_notification_list";
    public static final String GET_SHARE_INFO = "get_share_info";
    public static final String GET_APPSTORE_REVIEW_STATUS = "get_appstore_review_status";
    public static final String ADD_FEEDBACK = "add_feedback";
    public static final String GET_CONFIG_BY_KEY = "get_config_by_key";

    //6.消息——————————————————————————————————————————————
    public static final String SEND_MESSAGE = "send_message";
    public static final String GET_OTHER_USER_INFO = "get_other_user_info";
    public static final String REMOVE_SESSION = "remove_session";
    public static final String UPLOAD_VOICE = "upload_voice";

    public static final String GET_TAGS = "get_tags";
    public static final String GET_TOPICS = "get_topics";

    public static final String SEARCH_BRAND = "search_brand";

    //7.交易——————————————————————————————————————————————
    public static final String RATE_SELLER = "rate_seller";
    public static final String REPLY_RATE = "reply_rate";
    public static final String GET_EVALUATES = "get_evaluates";
    public static final String GET_DEALRECORD = "get_dealrecord";

    //8.钱包——————————————————————————————————————————————
    public static final String CHECK_CASH_ACCOUNT = "check_cash_account";//第三方支付宝账号验证
    /**
     * CHECK_CASH_ACCOUNT, declared just above, hides the same-named deprecated field inherited
     * from DeprecatedCommand. CommandInterface.CHECK_CASH_ACCOUNT therefore resolves to this
     * interface's declaration, with no deprecation warning, and both hold "check_cash_account".
     * The _TWO and _THREE forms are distinct strings despite sharing the same trailing comment.
     */
    public static final String CHECK_CASH_ACCOUNT_TWO = "check_cash_account_two";//第三方支付宝账号验证
    public static final String CHECK_CASH_ACCOUNT_THREE = "check_cash_account_three";//第三方支付宝账号验证
    public static final String CHECK_WITH_DRAW_MONEY = "check_with_draw_money";
    public static final String WITH_DRAW = "with_draw";
    public static final String WITHDRAW_DETAIL = "withdraw_detail";
    public static final String BIND_ALIPAY = "bind_alipay";
    public static final String UN_BIND_ALIPAY = "un_bind_alipay";
    public static final String BIND_MOBILE_CHECK_ACCOUNT = "bind_mobile_check_account";
    public static final String GET_ACCOUNT = "get_account";
    public static final String BIND_BANK = "bind_bank";
    public static final String GET_BANK_LIST = "get_bank_list";
    public static final String UN_BIND_BANK = "un_bind_bank";
    public static final String MOBILE_BIND_BANK = "mobile_bind_bank";

    //9.论坛——————————————————————————————————————————————
    public static final String GET_TOPICS_BY_TAG = "get_topics_by_tag";
    public static final String GET_TOPIC_DETAIL = "get_topic_detail";
    public static final String GET_TOPIC_COMMENT = "get_topic_comment";
    public static final String DEL_TOPIC_COMMENT = "del_topic_comment";
    public static final String SEND_TOPIC_COMMENT = "send_topic_comment";
    public static final String GET_MYFACORITETOPIC = "get_myfavorite_topic";
    public static final String ADD_MYFACORITETOPIC = "add_myfavorite_topic";
    public static final String CANCEL_MYFAVORITE_TOPIC = "cancel_myfavorite_topic";

    /**
     * Separate from LOG_IN; the value names the login command for a third-party platform, and
     * BIND_MOBILE below is its own command string.
     */
    public static final String LOGIN_FROM_OTHER_PLATFORM = "login_from_other_platform";
    public static final String BIND_MOBILE = "bind_mobile";

    public static final String REGISTER_COMPLETE_INFORMATION = "register_complete_information";

    public static final String PUBLIC_TOPIC = "public_topic";
    public static final String DELETE_ALL_TOPIC = "delete_all_topic";
    public static final String PUBLISHED_TOPIC = "published_topic";
    public static final String SEARCH_TOPIC = "search_topic";

    public static final String PUBLISHED_GOODS = "published_goods";
    public static final String PRODUCT_REFRESH = "product_refresh";
    public static final String BANNER_PRODUCTS = "banner_products";
    public static final String GET_BANNER_INFO = "get_banner_info";
    public static final String GET_EXERCISE_LIST = "get_exercise_list";
    public static final String SET_REFEREE = "set_referee";

    public static final String GET_PRODUCTS_BY_MARKER = "get_products_by_marker";

    //多维度查询接口
    public static final String GET_MARKERS_BY_DISTANCE = "get_markers_by_distance";//得到经纬度附近的商圈列表
    /**
     * GET_MARKERS_BY_GESTURE and its _TWO form are distinct strings, so switching between them
     * changes the command name that is sent.
     */
    public static final String GET_MARKERS_BY_GESTURE_TWO = "get_markers_by_gesture_two";//获取地图手势下包含商圈以及店铺信息

    public static final String GET_MARKERS_BY_GESTURE = "get_markers_by_gesture";
    public static final String GET_MARKERS_BY_LEVEL = "get_markers_by_level";

    /**
     * 统推-单笔交易提醒
     */
    public static final String SCENE_TRADE_GOODS = "scene_trade_goods";

    /**
     * REGISTER_SEND_VERIFICATION_CODE is a separate value from REQUEST_SMS_VERIFY and
     * SEND_SMS_VERIFY in the user group, so each of the three names its own command.
     */
    public static final String REGISTER_SEND_VERIFICATION_CODE = "register_send_verification_code";
    public static final String REGISTER_ID_CERT_INFO = "register_id_cert_info";
    public static final String REQUEST_ID_CERT_INFO = "request_id_cert_info";

    /**
     * Like every constant here, this holds only the command name; any parameters are supplied
     * wherever the command is used.
     */
    public static final String GET_USER_SALT = "get_user_salt";

    /**
     * 新版退货
     */
    public static final String EDIT_REFUND_INSTANT = "edit_refund_instant";
    /**
     * EDIT_REFUND_INSTANT and APPLY_REFUND sit beside the older EDIT_REFUND in the order group,
     * and all three are distinct command strings.
     */
    public static final String APPLY_REFUND = "apply_refund";

}
