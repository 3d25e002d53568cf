/*
 * Application entry point that sets up process-wide state in onCreate: it stores the singleton and
 * a Handler on the main looper, fills SysConstant's device, version, screen and channel fields,
 * initializes preferences, installs LogAdapter as the MiPush logger and configures image loading.
 * The static accessors read the stored instance, so they only work after onCreate has run. The
 * WeChat API object is created on first use through getWXAPI rather than at startup.
 */
package com.bravero.lqjs;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.xiaomi.mipush.sdk.Logger;
import com.bravero.lqjs.liequnet.api.LoginApis;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.model.UnReadMsgCount;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.ConfigUtils;
import com.bravero.ymsdk.utility.DeviceInfoUtils;
import com.bravero.ymsdk.utility.Utils;
import com.bravero.ymsdk.utility.YmLog;
import com.bravero.ymsdk.utility.jodatime.JodaTimeAndroid;
import com.bravero.ymsdk.widget.image.ImageHelper;

public class YmApp extends Application {

    private static YmApp instance;
    private IWXAPI wxApi;
    private Handler mainHandler;
    private UnReadMsgCount unReadMsgCount;

    public static final String TAG = "com.bravero.ymctoc";
    public static final String APP_ID = "YOUR_MIPUSH_APP_ID";
    public static final String APP_KEY = "YOUR_MIPUSH_APP_KEY";

    private void initMiPush() {
        Logger.setLogger(this, new LogAdapter(this));
    }

    private void initWeChat(Context context) {
        wxApi = WXAPIFactory.createWXAPI(context, SysConstant.Constants.WEIXINAPPID, true);
        wxApi.registerApp(SysConstant.Constants.WEIXINAPPID);
    }

    private void initDeviceInfo() {
        // PACKAGE_NAME is set first because initPreferences below is keyed by it.
        SysConstant.PACKAGE_NAME=DeviceInfoUtils.getPackageName(this);
		SysConstant.VERSION_CODE=DeviceInfoUtils.getVersionCode(this);
		SysConstant.VERSION_NAME=DeviceInfoUtils.getVersionName(this);
		SysConstant.DEVICEID=DeviceInfoUtils.getDeviceId(this);
		SysConstant.MAC_ADDRESS=DeviceInfoUtils.getLocalMacAddress(this);
		SysConstant.SCREENDENSITY=DeviceInfoUtils.getScreenDensity(this);
		SysConstant.SCREENWIDTH=DeviceInfoUtils.getScreenWidth(this);
		SysConstant.SCREENHEIGHT=DeviceInfoUtils.getScreenHeight(this);
		SysConstant.SCREENDENSITYDPI=DeviceInfoUtils.getScreenDensityDpi(this);
		SysConstant.SCREENSCALEDDENSIT=DeviceInfoUtils.getScreenScaledDensity(this);
        // 渠道号
        initChannel();
		// 初始化存储SharedPreferences
		ConfigUtils.initPreferences(this,SysConstant.PACKAGE_NAME);
		// 测试查看屏幕详情
		YmLog.d("DeviceInfo", getResources().getDisplayMetrics().toString());
    }

    /**
     * Reads the channel from manifest meta-data; only a missing (null) value falls back to the
     * default, and an empty string is kept.
     */
    private void initChannel() {
        SysConstant.CHANNEL = Utils.getMetaData(getBaseContext(), "BaiduMobAd_CHANNEL");
        if (SysConstant.CHANNEL == null) {
            SysConstant.CHANNEL = "5001.1000.1001";
        }
    }

    public static Handler getHandler(){
        return instance.mainHandler;
    }

    public static YmApp getInstance(){
        return instance;
    }

    /**
     * Creates and registers the WeChat API on the first call and reuses it afterwards.
     */
    public static IWXAPI getWXAPI() {
        if (getInstance().wxApi == null) {
            getInstance().initWeChat(getInstance());
        }
        return getInstance().wxApi;
    }

    public UnReadMsgCount getUnReadMsgCount() {
        return unReadMsgCount;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化日期
        JodaTimeAndroid.init(this);
        instance=this;
        // Posts through this handler run on the UI thread.
        mainHandler= new Handler(Looper.getMainLooper());
        // 初始化手机信息
        initDeviceInfo();
        // 小米推送SDK initMiPush
        initMiPush();
        // 初始化配置
        ImageHelper.initConfig(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // TRIM_MEMORY_MODERATE and TRIM_MEMORY_COMPLETE clear the image memory cache; lower levels
        // such as TRIM_MEMORY_BACKGROUND or the running levels keep it.
        if (level >= TRIM_MEMORY_MODERATE) {
            ImageHelper.clearMemoryCache();
        }
    }

    /**
     * Logs the current user out: the server is told (log_out, sent with the token still in the
     * params), then the stored user, token, settings, notifications and cookies are cleared and
     * the unread count is dropped. The server's answer changes nothing here.
     */
    public void onLogout() {
        LoginApis.logout(new ResponseCallbackImpl<BaseResponse>() {
            @Override
            public Object getContextOrFragment() {
                return null;
            }

            @Override
            public void onFailed(Throwable error, int errorCode) {
            }

            @Override
            public void onSuccess(BaseResponse response) {
            }
        });
        LoginApis.clearUser();
        unReadMsgCount = null;
    }

    public void setUnReadMsgCount(UnReadMsgCount unReadMsgCount) {
        this.unReadMsgCount = unReadMsgCount;
    }
}
