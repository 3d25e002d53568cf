/*
 * Holds app-wide constants: intent keys and broadcast actions, activity request codes, storage
 * paths and third-party login settings. The non-final fields (package name, device id, channel,
 * screen metrics, version info) start at defaults and are filled by YmApp.initDeviceInfo during
 * Application.onCreate, so they are unreliable before that. Finals built from other fields take
 * those fields' values once, when the class initializes.
 */
package com.bravero.lqjs;

import android.os.Environment;

import com.bravero.ymsdk.utility.DeviceInfoUtils;

import java.io.File;

public class SysConstant {

    /**
     * Both flags are compile-time constants, so their value is copied into every class that reads
     * them and a change needs a full rebuild.
     */
    public static final boolean DEBUG = BuildConfig.DEBUG;

    public static final String LOGON_FROM_MENU="logon_from_menu";//侧边栏中
    public static final String LOGON_FROM_FEED="logon_from_feed";//瀑布流中
    public static final String LOGON_FROM_SETTING="logon_from_setting";//设置页面中

    /**
     * A broadcast action name; unlike the INTENT_FILTER_ actions it does not depend on
     * PACKAGE_NAME.
     */
    public static final String BROADCAST_WECHAT_PAY = "com.bravero.ym.broadcast_wechat_pay";
	/**
	 * Queried once when the class initializes and never refreshed.
	 */
	public static final String DEVICE_NAME= DeviceInfoUtils.getDeviceName();
	public static final String OS_NAME= DeviceInfoUtils.getOsName();

	/**
	 * On Android, where the separator is "/", this is "/LieQu/".
	 */
	public static final String PATH_ROOT = File.separator+"LieQu" +File.separator;

	/**
	 * Intent extra keys; sender and receiver must use the same constant for a value to arrive.
	 */
	public static final String INTENT_KEY_FOR_MESSAGE_NAME="msgpush";//消息推送
	public static final String INTENT_KEY_FOR_NEED_LOGIN_MESSAGE="need_login_message";//需要登录的消息推送
	public static final String INTENT_KEY_FOR_MESSAGECOUNT_NAME="msg_count";//消息条数
	/**
	 * Not final: YmApp.initDeviceInfo overwrites it with the runtime package name, but the
	 * INTENT_FILTER_ actions below were already built from this literal and keep its prefix.
	 */
	public static String PACKAGE_NAME = "com.bravero.lqjs";//包名

	/**
	 * For example "com.bravero.lqjs.action.messagecount".
	 */
	public static final String INTENT_FILTER_FOR_MESSAGECOUNT_NAME= PACKAGE_NAME+".action.messagecount";//消息数量
	public static final String INTENT_FILTER_FOR_REFRESH= PACKAGE_NAME+".action.refresh";//瀑布流刷新
	public static final String INTENT_FILTER_FOR_NEED_LOGIN= PACKAGE_NAME+".action.need_login";//需要登录操作

	public static final String NEWFRIEND_SOURCE_MOBILE="mobile";//通过手机通讯录关注

	/**
	 * Unlike the other request codes this one is not final and can be reassigned.
	 */
	public static int REQUEST_CODE_FOR_RegisterVerifyActivity=10001;//注册验证码界面的请求码
	/**
	 * Every request code in this class is distinct; a new one must not reuse an existing value or
	 * two results would share a code.
	 */
	public static final int REQUEST_SMS_VERIFY=10002;
	public static final int REQUEST_BANK=10003;

	public static final int REQUEST_LOGISTIC_COMPANY=10004;//填写物流信息界面物流公司列表
	public static final int REQUEST_SEND_SMS=10005;//发站内信

    public static final int REQUEST_SettingActivity=10006;
	public static final int REQUEST_THIRD_PARTY_LOGIN=10007;
	public static final int REQUEST_QQ_SHARE=10008;
	
	
	public static final int REQUEST_LogonActivity_from_messages=10009;//未登录点击消息tab
	public static final int REQUEST_LogonActivity_from_friend=10010;//未登录点击朋友tab
	public static final int REQUEST_LogonActivity_from_my=10011;//未登录点击我的tab
	public static final int REQUEST_OrderPayActivity=10012;//订单支付界面
    public static final int REQUEST_BIND_WITHDRAW_ACCOUNT = 10013; // 已初始化后绑定提现账号
    public static final int REQUEST_WITHDRAW = 10014; // 提现

    public static final int REQUEST_OPERATION_ORDER = 10015; //修改交易状态

    public static final int REQUEST_MODIFY_NICKNAME = 10016; // 修改昵称

    public static final int REQUEST_THIRD_PARTY_BIND_WEIBO = 10017; // 微博第三方登录绑定手机
    public static final int REQUEST_THIRD_PARTY_BIND_QQ = 10018; // qq第三方登录绑定手机

    public static final int REQUEST_SYNC_CONTACTS = 10019; //发起同步通讯录

    public static final int REQUEST_PUBLIC = 10020; //参与发表
    public static final int REQUEST_LOGOUT = 10021; //注销
    public static final int REQUEST_MY_REGISTER = 10022; //注册进入我的页面
    public static final int REQUEST_CODE_BARGAIN_CHANGED = 10023;//砍价状态发生变化
    public static final int REQUEST_CODE_ORDER_CHANGED = 10024;//订单状态发生变化
    public static final int REQUEST_CODE_UNBOUND = 10025;//绑定流程--解绑选项
    public static final int REQUEST_CODE_UNBOUND_VERIFY = 10026;//解除绑定--验证
    public static final int REQUEST_THIRD_PARTY_BIND_WEIXIN = 10027; // 微信第三方登录绑定
    public static final int REQUEST_CODE_TO_PUBLIC_TOPIC = 10028;//从我的专题列表跳转到公开
    public static final int REQUEST_CODE_TO_PUBLIC_PRODUCT = 10029;//从我的单品列表跳转到公开

    // 身份验证相关
	public static final int REQUEST_CODE_AUTH_POST_PHOTO = 20001;//上传身份照片
	/**
	 * Codes from 20001 on form a second block, apart from the 10001 series.
	 */
	public static final int REQUEST_CODE_AUTH_RENEW_VERIFIED = 20002;//重新申请身份验证
	public static final int REQUEST_CODE_WEB_VIEW_CONSULT = 20003;
	public static final int REQUEST_CODE_BLOCK_USER = 20004;//黑名单
	public static final int REQUEST_CODE_ADDRESS_MANAGER = 20005;//收货地址
	public static final int REQUEST_CODE_REPLY_RATE = 20006;

	public static final String WEIXIN = "weixin";
	public static final String WEIBO = "weibo";
	public static final String QQ = "qq";
    public static final String XIGUA = "ymctoc";
    // 关注/粉丝/好友——请求Intent传过来的字段
    public static final String REQUEST_FOLLOWING = "request_following";
    public static final String REQUEST_FOLLOWER = "request_follower";
    public static final String REQUEST_FRIENDS = "request_friends";
    public static final String IS_SHOW_MESSAGES = "is_show_messages";
    public static final String CONTACT = "contact";


	// 微信第三方登录请求access_token参数
	public static final String REQUEST_THIRD_PARTY_WEIXIN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token";
    /**
     * Set at startup by YmApp.initDeviceInfo; CHANNEL falls back to a default when the manifest
     * meta-data is absent.
     */
    public static String DEVICEID,MAC_ADDRESS,CHANNEL;// 手机信息
	/**
	 * Screen metrics stay 0 until initDeviceInfo fills them.
	 */
	public static float SCREENDENSITY,SCREENSCALEDDENSIT;
	public static float SCREENDENSITYDPI;

	public static int SCREENWIDTH;// 屏幕宽度
	public static int SCREENHEIGHT;//屏幕高度
	public static final String SP_LATITUDE = "lat";
	public static final String SP_LONGITUDE = "lon";
	public static int VERSION_CODE;//软件版本号，1,2,3..用以比较版本
	/**
	 * Set with VERSION_CODE at startup; null until then.
	 */
	public static String VERSION_NAME;
	/**
	 * Resolved once at class initialization from the external storage root; the trailing slash
	 * lets PIC_PATH append "image/" directly.
	 */
	public static final String SAVE_PATH_SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath() + "/liequ/";
    public static final String PIC_PATH = SAVE_PATH_SDCARD + "image/";
	/**
	 * Fields of this nested interface are implicitly public static final.
	 */
	public interface Constants{
        public static final String WEIXINAPPID = "YOUR_WEIXIN_APP_ID";
        public static final String SINAWEIBO_APPKEY = "YOUR_WEIBO_APP_KEY";
        public static final String SINAWEIBO_REDIRECT_URI = "https://api.weibo.com/oauth2/default.html";
        /**
         * Joined at compile time into one comma-separated list with no spaces.
         */
        public static final String SINAWEIBO_SCOPE = "email,direct_messages_read,direct_messages_write," +
                "friendships_groups_read,friendships_groups_write,statuses_to_me_read," +
                "follow_app_official_microblog," + "invitation_write";

        public static final String QQ_APPID = "YOUR_QQ_APP_ID";
        public static final String QQ_SCOPE = "all";
        public static final String AppSecret = "YOUR_APP_SECRET";
        public static final String FROM_REFUNDDETAIL="refundDetail";//退货详情
        public static final String EXTRA_EVALUATE_OBJ = "evaluate";

        public static final String EXTRA_TRACING = "tracing";

        public static final String FROM_ORDERDETAIL="orderDetail";//订单详情
        public static final String FROM_SEND_GOODS="WriteLogisticActivity";//从发货界面跳转
        public static final String FROM_SETTINGACTIVITY="settingActivity";//从帐户安全界面修改密码跳转
        
        public static final String EXTR_MSG_OBJ = "msgtype";//点亮消息类型(ymMsg)
        public static final String EXTR_ORDER_OBJ = "order";//订单对象(OrderDetail)
		public static final String EXTR_ORDER_PAYMENT_OBJ = "order_payment_obj";//订单支付对象(OrderConsignor)

		public static final String EXTR_BARGAIN_LIST_OBJ = "bargain_list_obj";//砍价详情列表
		public static final String EXTR_ORDER_CONFIRM_PARAM = "order_confirm_param";//订单确认页面请求参数
		public static final String EXTR_FLAG_FROM_SHOPPING_PAGE = "0";//是否来自购物车
		public static final String EXTR_FLAG_FROM_CART = "is_from_shopping_cart";
		public static final String EXTR_ORDER_CONFIRM_OBJ = "order_confirm_obj";//订单确认页面数据对象
		public static final String EXTRA_ACTIVITY_ID = "activity_id";//请求产品详情所需的activity_id

		public static final String EXTR_ADDRESS_OBJ = "address";
		public static final String EXTR_ADDRESS_ID = "address_id";
		public static final String EXTR_REFUND_DETAIL = "refund_detail_page";//用于从订单详情界面调到售后详情结果返回到订单详情界面
		public static final String EXTR_FOR_RESULT = "result_flag";//用于从订单详情界面调到售后详情结果返回到订单详情界面

        public static final String EXT_FRIEND_PLATFORM = "platform";
        /**
         * REQUEST_COUNT is a compile-time constant, so this forward reference is legal and yields
         * "20" rather than reading an uninitialized 0.
         */
        public static final String REQUEST_LIST_COUNT = Integer.valueOf(Constants.REQUEST_COUNT).toString();
        public static final int REQUEST_COUNT=20;//加载消息的条数
		public static final int CONTENT_LIMIT=140;//文本长度限制
	}

}
