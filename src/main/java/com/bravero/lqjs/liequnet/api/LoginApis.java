/*
 * Handles sign-in and sign-out: fetching a password salt, logging in with an account, logging in
 * or binding through a third-party platform, logging out, and wiping local login state. Requests
 * go to getSecureBaseUrl(). Login results pass through LoginCallbackDelegate or
 * LoginCallbackForwarder instead of reaching the caller's callback directly. getPasswordSalt,
 * login, loginToPlatform and logoutFromPlatform return silently without posting when a required
 * argument is null, so the callback is never invoked in that case.
 */
package com.bravero.lqjs.liequnet.api;

import android.app.NotificationManager;
import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.YmApp;
import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.http.response.LoginUserResult;
import com.bravero.lqjs.net.http.response.UserPwdSaltResult;
import com.bravero.lqjs.net.model.User.LoginPlatform;
import com.bravero.lqjs.ui.activity.LaunchActivity;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.ConfigUtils;

public class LoginApis extends HttpApiBase {

    public static void getPasswordSalt(String userName, ResponseCallbackImpl<UserPwdSaltResult> callBack) {
        if (userName != null) {
            BaseRequestParams params = new BaseRequestParams("get_user_salt");
            params.put("userName", userName);
            HttpApiBase.post(getSecureBaseUrl(), params, callBack);
        }
    }
	/*登录*/

    public static void login(String account, String password, ResponseCallbackImpl<LoginUserResult> callBack) {
        if (account != null && password != null) {
            BaseRequestParams params = new BaseRequestParams("log_in");
            params.put("account", account);
            params.put("password", password);
            HttpApiBase.post(getSecureBaseUrl(), params, new LoginCallbackDelegate(callBack));
        }
    }
	
	/*登出*/

    public static void logout(ResponseCallbackImpl<BaseResponse> callback) {
        // logout checks nothing and always posts, with no fields beyond the request name.
        BaseRequestParams params = new BaseRequestParams("log_out");
        HttpApiBase.post(getSecureBaseUrl(), params, callback);
    }

    /**
     * 从第三方平台登录获得用户信息
     *
     * @param type          登录用户的类型
     * @param platformToken 代表用户身份，第三方平台的token
     * @param openId        代表用户身份，第三方平台的uid
     * @param expires       accessToken获取到到过期时间。
     */
    public static void loginToPlatform(int type, String platformToken, String openId, String expires, String platformUserName, LoginApis.LoginOperation op, ResponseCallbackImpl<LoginUserResult> callback) {
        if (platformToken != null && op != null) {
            BaseRequestParams params = new BaseRequestParams("login_from_other_platform");
            params.put("type", type);
            params.put("platform_token", platformToken);
            params.put("open_id", openId);
            params.put("expire", expires);
            // openId and expires are not checked and are put as given, while a null
            // platformUserName becomes an empty nickname.
            params.put("nickname", platformUserName == null ? "" : platformUserName);
            // operation stays empty only if op matches neither branch. Adding a constant to
            // LoginApis.LoginOperation needs a matching branch here.
            String operation = "";
            // For example, op LOGIN sends operation login_third_party and op BIND sends
            // bind_third_party.
            if (op == LoginApis.LoginOperation.LOGIN) {
                operation = "login_third_party";
            } else if (op == LoginApis.LoginOperation.BIND) {
                operation = "bind_third_party";
            }
            params.put("operation", operation);
            HttpApiBase.post(getSecureBaseUrl(), params, new LoginCallbackForwarder(callback));
        }
    }

    /**
     * 登出平台
     */
    @Deprecated
    public static void logoutFromPlatform(LoginPlatform platform, ResponseCallbackImpl<BaseResponse> callback) {
        if (platform != null) {
            BaseRequestParams params = new BaseRequestParams("logout_from");
            String platformStr = "";
            // A platform other than SINA or QQ still posts the request, with from set to an empty
            // string.
            if (platform == LoginPlatform.SINA) {
                platformStr = "sina";
            } else if (platform == LoginPlatform.QQ) {
                platformStr = "qq";
            }
            params.put("from", platformStr);
            HttpApiBase.post(getSecureBaseUrl(), params, callback);
        }
    }

    /**
     * 清理登录状态
     */
    public static void clearUser() {
        LoginUserManager.getInstance().clear();
        ConfigUtils.clear();
        // cancelAll removes every notification this app has showing.
        NotificationManager nm = (NotificationManager) YmApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
        // CookieSyncManager is created before CookieManager is used, which older Android versions
        // require before cookies can be removed.
        CookieSyncManager.createInstance(YmApp.getInstance().getApplicationContext());
        CookieManager.getInstance().removeAllCookie();
        ConfigUtils.clear();
        // The guide flag and guide_pub_version are written after the second ConfigUtils.clear();
        // moved above it, they would be wiped by it.
        LaunchActivity.guideShowed();
        ConfigUtils.putString("guide_pub_version", SysConstant.VERSION_NAME);
    }

    /**
     * LOGIN and BIND are the only constants; loginToPlatform maps each to its own operation
     * string.
     */
    public enum LoginOperation {
        LOGIN,
        BIND
    }
}
