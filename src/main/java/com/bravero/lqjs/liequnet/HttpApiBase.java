/*
 * Sends the requests for the API classes. Each get or post first checks connectivity, then builds
 * the URL by appending the params' command to the given base URL. It then hands off to
 * HttpManager, with the caller's callback wrapped in ResponseCallbackBR. post also signs the
 * params first; get and download do not sign, and download passes its callback through unwrapped.
 */
package com.bravero.lqjs.liequnet;

import android.content.Context;

import com.bravero.lqjs.R;
import com.bravero.lqjs.YmApp;
import com.bravero.lqjs.liequnet.callback.DownloadCallback;
import com.bravero.lqjs.liequnet.callback.ResponseCallbackBR;
import com.bravero.lqjs.net.http.command.CommandInterface;
import com.bravero.lqjs.utility.NetworkUtils;
import com.bravero.ymsdk.net.HttpManager;
import com.bravero.ymsdk.net.callback.ResponseCallback;

public class HttpApiBase implements CommandInterface {
    private static final String[] hosts = {
        "mobileapi.shop.example",

        "192.168.32.124:8000",
        "192.168.32.24:8000",

        "172.16.68.242:8081",
        "172.16.68.244:8081"
    };
    /**
     * Built from the first hosts entry and ending in "/c2c/", so the command "get_bank_list" gives
     * a final URL ending in "/c2c/get_bank_list".
     */
    private static final String baseUrl = "http://" + hosts[0] + "/c2c/";

    private static ResponseCallbackBR wrapCallback(ResponseCallback force) {
        return new ResponseCallbackBR(force);
    }

    /**
     * A params object built without a command returns null here, and string concatenation then
     * appends the literal text null.
     */
    private static String buildUrl(String url, BaseRequestParams params) {
        return url + params.getCommand();
    }

    /**
     * Returns true when offline, after reporting failure with code 0 and then calling onFinish.
     * With a null callback the request is still dropped, only without any notice.
     */
    private static boolean rejectIfOffline(ResponseCallback responseCallback){
        if (!NetworkUtils.isConnected()) {
            if (responseCallback != null) {
                responseCallback.onFailed(new Throwable(YmApp.getInstance().getString(R.string.network_not_connected)), 0);
                responseCallback.onFinish();
            }
            return true;
        }
        return false;
    }

    public static void download(String filePath, String url, DownloadCallback callback) {
        if (rejectIfOffline(callback)) {
            return;
        }
        HttpManager.getInstance().download(filePath, url, callback);
    }

    public static void get(Context context, String url, BaseRequestParams params, ResponseCallback callback) {
        if (rejectIfOffline(callback)) {
            return;
        }
        url = buildUrl(url, params);
        HttpManager.getInstance().get(context, url, params, wrapCallback(callback));
    }

    public static void get(String url, BaseRequestParams params, ResponseCallback callback) {
        if (rejectIfOffline(callback)) {
            return;
        }
        url = buildUrl(url, params);
        HttpManager.getInstance().get(url, params, wrapCallback(callback));
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String getSecureBaseUrl() {
        return baseUrl;
    }

    public static void post(Context context, String url, BaseRequestParams params, ResponseCallback callback) {
        if (rejectIfOffline(callback)) {
            return;
        }
        // Signing happens after the caller has filled params and just before the request goes to
        // HttpManager.
        params.doAuthSigh();
        url = buildUrl(url, params);
        HttpManager.getInstance().post(context, url, params, wrapCallback(callback));
    }

    public static void post(String url, BaseRequestParams params, ResponseCallback callback) {
        if (rejectIfOffline(callback)) {
            return;
        }
        params.doAuthSigh();
        url = buildUrl(url, params);
        HttpManager.getInstance().post(url, params, wrapCallback(callback));
    }
}
