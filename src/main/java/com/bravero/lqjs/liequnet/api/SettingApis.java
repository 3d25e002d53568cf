/*
 * Reads and writes the user's notification and privacy settings and sets a referee number. The
 * getters send only an action name, while the setters copy their values into the request. Every
 * call posts to getBaseUrl with the caller's callback.
 */
package com.bravero.lqjs.liequnet.api;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.http.response.NotiSetResult;
import com.bravero.lqjs.net.http.response.PrivacySettingResult;
import com.bravero.lqjs.net.model.NotificationSetting;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

public class SettingApis extends HttpApiBase {
    /**
     * Takes no parameters, and the callback is typed for NotiSetResult.
     */
    public static void getNotificationSet(ResponseCallbackImpl<NotiSetResult> responseCallback) {
        BaseRequestParams requestParams = new BaseRequestParams(
                "get_notification_set");
        post(HttpApiBase.getBaseUrl(), requestParams, responseCallback);
    }

    /**
     * Takes no parameters, and the callback is typed for PrivacySettingResult.
     */
    public static void getPrivacySet(ResponseCallbackImpl<PrivacySettingResult> responseCallback) {
        BaseRequestParams requestParams = new BaseRequestParams(
                "get_privacy_set");
        post(HttpApiBase.getBaseUrl(), requestParams, responseCallback);
    }

    public static void notificationSet(NotificationSetting notificationSetting,
                                       ResponseCallbackImpl<BaseResponse> responseCallback) {
        // notificationSetting must not be null, because its fields are read directly below.
        BaseRequestParams requestParams = new BaseRequestParams(
                "notification_setting");
        // Each boolean flag is sent as 1 for true and 0 for false, and all five keys are always
        // sent; for example, bargain true with the rest false sends bargain=1, deliver=0,
        // messaged=0, addfriend=0, comment=0.
        if (notificationSetting.bargain) {
            requestParams.put("bargain", 1);
        } else {
            requestParams.put("bargain", 0);
        }
        if (notificationSetting.deliver) {
            requestParams.put("deliver", 1);
        } else {
            requestParams.put("deliver", 0);
        }
        if (notificationSetting.messaged) {
            requestParams.put("messaged", 1);
        } else {
            requestParams.put("messaged", 0);
        }
        if (notificationSetting.addfriend) {
            requestParams.put("addfriend", 1);
        } else {
            requestParams.put("addfriend", 0);
        }
        if (notificationSetting.comment) {
            requestParams.put("comment", 1);
        } else {
            requestParams.put("comment", 0);
        }
        post(HttpApiBase.getBaseUrl(), requestParams, responseCallback);
    }

    public static void setPrivacy(Boolean privacy,
                                  ResponseCallbackImpl<BaseResponse> responseCallback) {
        BaseRequestParams requestParams = new BaseRequestParams(
                "privacy_setting");
        // Unlike notificationSet, the flag is put as a Boolean object rather than mapped to 1 or
        // 0, and a null privacy is passed through unchanged.
        requestParams.put("my_good_privacy", privacy);
        post(HttpApiBase.getBaseUrl(), requestParams, responseCallback);
    }

    public static void setRefereeNum(String referee_num,
                                     ResponseCallbackImpl<BaseResponse> responseCallback) {
        BaseRequestParams requestParams = new BaseRequestParams(
                "set_referee");
        // The referee number is sent as the caller's string, with no format check here.
        requestParams.put("referee_num", referee_num);
        post(HttpApiBase.getBaseUrl(), requestParams, responseCallback);
    }
}
