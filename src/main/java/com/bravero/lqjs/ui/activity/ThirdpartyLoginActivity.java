/*
 * Runs a QQ, Weibo or WeChat authorization for either login or account binding, and reports the
 * outcome to the caller through setResult. onCreate shows a progress indicator, then either
 * dispatches on the "type" extra to the matching SDK flow or, when a "code" extra is present,
 * exchanges that WeChat code for a token over HTTP. SDK and HTTP callbacks are separate classes
 * that receive this activity. loginToPlatform turns a type into a platform number and a LOGIN or
 * BIND operation for LoginApis, and onLoginResult stores the user and finishes. The static wxFlag,
 * checked in onResume, closes the activity once the user comes back after a WeChat request.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.bravero.lqjs.SysConstant;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.LoginApis;
import com.bravero.lqjs.liequnet.api.LoginApis.LoginOperation;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.model.User;
import com.bravero.ymsdk.net.HttpManager;
import com.bravero.ymsdk.net.http.RequestParams;
import com.bravero.ymsdk.utility.thirdparty.qq.QQUtility;
import com.bravero.ymsdk.utility.thirdparty.sinawb.SinaWBUtility;
import com.bravero.ymsdk.utility.thirdparty.sinawb.YmSWBAuthListener;
import com.bravero.ymsdk.utility.thirdparty.wx.WXUtility;

/**
 * 处理第三方账号登录和绑定的Activity
 */
public class ThirdpartyLoginActivity extends BaseActivity {
    /**
     * Values carried in the "type" extra; login and bind types share one SDK flow per platform and
     * differ only in the operation loginToPlatform chooses.
     */
    public static final int TYPE_QQ_LOGIN = 1;
    public static final int TYPE_WEIBO_LOGIN = 2;
    public static final int TYPE_QQ_BIND = 3;
    public static final int TYPE_WEIBO_BIND = 4;
    public static final int TYPE_QQ_SHARE = 5;
    public static final int TYPE_WEIXIN_LOGIN = 6;
    public static final int TYPE_WEIXIN_BIND = 7;
    
    private String appTag = "YmApp1";

    // 微信登录需要的变量
    public static final String LOCAL_ACTION = "wx";
    private IWXAPI wxApi;

    /**
     * Set only by loginWithQq; onActivityResult forwards results to the QQ SDK only when this is
     * non-null.
     */
    private Tencent tencent; // QQ登录认证

    private YmSWBAuthListener sinaAuthListener;

    SsoHandler ssoHandler;

    private String wxCode;

    /**
     * The first onResume directly follows onCreate, so this keeps the WeChat check in onResume
     * from finishing the activity at that point.
     */
    private boolean firstResume = true;

    /**
     * 统一的登录调用函数
     */
    final void loginToPlatform(int loginType, String accessToken, String openid, String expiresIn) {
        /** 所有第三方登录和绑定都在该函数处理 **/
        LoginOperation loginOperation = null;
        // Weibo maps to platform 1, QQ to 2 and WeChat to 4; for example TYPE_QQ_BIND (3) gives
        // BIND on platform 2. Types with no branch, such as TYPE_QQ_SHARE, leave the operation
        // null and nothing is sent.
        int platformType = -1;
        if(loginType == TYPE_WEIBO_LOGIN) {
            loginOperation = LoginOperation.LOGIN;
            platformType = 1;
        } else if(loginType == TYPE_QQ_LOGIN) {
            loginOperation = LoginOperation.LOGIN;
            platformType = 2;
        } else if(loginType == TYPE_WEIBO_BIND) {
            loginOperation = LoginOperation.BIND;
            platformType = 1;
        } else if(loginType == TYPE_QQ_BIND) {
            loginOperation = LoginOperation.BIND;
            platformType = 2;
        } else if(loginType == TYPE_WEIXIN_BIND) {
            loginOperation = LoginOperation.BIND;
            platformType = 4;
        } else if(loginType == TYPE_WEIXIN_LOGIN) {
            loginOperation = LoginOperation.LOGIN;
            platformType = 4;
        }
        
        if(loginOperation != null)
            LoginApis.loginToPlatform(platformType, accessToken, openid, expiresIn, null, loginOperation, new ThirdpartyLoginCallback(this, platformType, accessToken, openid,
                    expiresIn));
    }

    /**
     * 对登录结果进行处理
     */
    void onLoginResult(User user) {
        // A null user yields RESULT_CANCELED; a non-null one is stored as the current user before
        // RESULT_OK is returned.
        if (user != null) {
            /** 保存用户信息 **/
            LoginUserManager.getInstance().setCurrentUser(user);

            setResult(Activity.RESULT_OK);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }

        /** 回到上一个Activity **/
        finish();
    }

    /**
     * 根据类型调用相应的第三方登录
     */
    private void dispatchLoginType() {
        // loginType has to be set first; onCreate reads it from the intent, defaulting to
        // TYPE_QQ_LOGIN, before calling this.
        switch (loginType) {
            case TYPE_QQ_LOGIN:
            case TYPE_QQ_BIND:
                loginWithQq();
                break;
            case TYPE_WEIBO_LOGIN:
            case TYPE_WEIBO_BIND:
                loginWithWeibo();
                break;
            case TYPE_QQ_SHARE:
                shareToQq();
                break;
            case TYPE_WEIXIN_LOGIN:
            case TYPE_WEIXIN_BIND:
                loginWithWeixin();
                break;
            default:
                break;

        }
    }

    /**
     * QQ登录
     */
    private void loginWithQq() {
        // The field is set before login starts, so that onActivityResult can hand the QQ activity
        // result back to this instance.
        tencent = QQUtility.getInstance().getTencent();
        
        QQUtility.getInstance().login(ThirdpartyLoginActivity.this, "all", new ThirdpartyQqAuthListener(this), "YOUR_QQ_APP_ID");
    }

    /**
     * 分享到QQ（未实现）
     */
    private void shareToQq() {
    }

    /**
     * 微博登录
     */
    private void loginWithWeibo() {
        // The listener is kept in a field so it stays reachable while the Weibo SSO flow runs.
        sinaAuthListener = new ThirdpartyWeiboAuthListener(this);
        SinaWBUtility.getInstance().loginWithSSOAuth(ThirdpartyLoginActivity.this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog"
                + ",invitation_write", sinaAuthListener);

    }

    /**
     * Registered in loginWithWeixin and unregistered in onDestroy when it was created.
     */
    BroadcastReceiver wxReceiver;
    /**
     * Static, so it is shared by every instance and survives the switch to the WeChat app and
     * back.
     */
    public static boolean wxFlag = false;

    /**
     * 微信登录
     */
    private void loginWithWeixin() {
        // Set before the request is sent, so the resume that follows the return from WeChat closes
        // this activity.
        wxFlag = true;
        // The WeChat API is registered at most once per instance; later calls reuse wxApi.
        if (wxApi == null) {
            WXUtility.getInstance().registerToWeiXin(ThirdpartyLoginActivity.this, "YOUR_WEIXIN_APP_ID");
            wxApi = WXUtility.getInstance().getApi();
        }

        wxApi.registerApp("YOUR_WEIXIN_APP_ID");

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo"; //获取用户信息
        // The state value is sent with the request and returned unchanged in the authorization
        // response.
        req.state = "wechat_sdk_liequ_test"; //状态
        wxApi.sendReq(req);//发送请求

        // 接收微信广播
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(ThirdpartyLoginActivity.this);
        // Listens for local broadcasts with action LOCAL_ACTION ("wx"), which carry the WeChat
        // result back to this activity.
        wxReceiver = new ThirdpartyWeixinCodeReceiver(this);
        IntentFilter intentFilter = new IntentFilter(LOCAL_ACTION);//LOCAL_ACTION = "wx"
        broadcastManager.registerReceiver(wxReceiver, intentFilter);
    }

    public static void startActivity(Context context, int desType, String title, String content, String imgURL, String desURL) {
        // Share extras; "bitmap" holds the image URL, and onCreate reads only the "type" and
        // "code" extras.
        Intent intent = new Intent(context, ThirdpartyLoginActivity.class);
        intent.putExtra("type", desType);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("bitmap", imgURL);
        intent.putExtra("wapUrl", desURL);
        context.startActivity(intent);
    }

    /**
     * 第三方绑定时调用
     * 
     * @param desType
     *            WEIBO_BIND = 4; QQ_BIND = 3; WEIXIN_BIND = 7;
     */
    public static void startActivityForResult(Activity activity, int desType, int requestCode) {
        Intent intent = new Intent(activity, ThirdpartyLoginActivity.class);
        intent.putExtra("type", desType);
        // The request code is returned to the caller's onActivityResult unchanged, together with
        // the result code set in onLoginResult.
        activity.startActivityForResult(intent, requestCode);
    }

    int loginType;
    /**
     * Recorded only when a Weibo SSO handler exists, before the result is passed to it.
     */
    int resultCode;

    /**
     * Standard OAuth2 authorization-code exchange with WeChat: the code plus app id, app secret
     * and grant_type go to the token endpoint, and ThirdpartyWxTokenCallback receives the response
     * along with the code.
     */
    public void doWeiXinToken(String code) {
        wxCode = code;
        RequestParams params = new RequestParams();
        params.put("appid", "YOUR_WEIXIN_APP_ID");
        params.put("secret", "YOUR_WEIXIN_APP_SECRET");
        params.put("code", code);
        params.put("grant_type", "authorization_code");
        HttpManager.getInstance().get("https://api.weixin.qq.com/sns/oauth2/access_token", params, new ThirdpartyWxTokenCallback(this, code));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ登录
        if (tencent != null) {
            tencent.onActivityResult(requestCode, resultCode, data);
        }
        // 新浪微博sso授权回调
        if (ssoHandler != null) {
            this.resultCode = resultCode;
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        // For the nickname request the result code is passed straight back to this activity's
        // caller.
        if (requestCode == SysConstant.REQUEST_MODIFY_NICKNAME) {
            setResult(resultCode);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_thirdparty_login);

        // The indicator stays up for the whole flow and is hidden in onDestroy.
        showLoadingProgress();
        String code = getIntent().getStringExtra("code");
        // A "code" extra means the activity was started only to finish a WeChat exchange, so no
        // SDK flow is dispatched.
        if (TextUtils.isEmpty(code)) {
            loginType = getIntent().getIntExtra("type", TYPE_QQ_LOGIN);
            dispatchLoginType();
        } else
            doWeiXinToken(code);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoadingProgress();
        if (wxReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(wxReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: loginWithWeixin sets wxFlag, the user switches to WeChat and comes back, and
        // this resume, which is not the first, clears the flag and finishes.
        if (!firstResume && wxFlag) {
            wxFlag = false;
            this.finish();
        }
        firstResume = false;
    }

    /**
     * Field names follow the JSON keys of the WeChat token response; the class is an inner class,
     * so it also holds a reference to an enclosing activity.
     */
    public class WxResponse extends BaseResponse {
        public String expires_in;
        public String refresh_token;
        public String openid;
        final ThirdpartyLoginActivity activity;
    
        public WxResponse(ThirdpartyLoginActivity activity) {
            super();
            this.activity = activity;
        }
    
    }

}
