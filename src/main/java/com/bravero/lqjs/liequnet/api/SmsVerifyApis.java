/*
 * Requests SMS codes, submits them, and resets a password with one. The phone-number key differs:
 * requestSmsVerify uses phone_num and the other two use phone. Only resetPassword posts to
 * getSecureBaseUrl.
 */
package com.bravero.lqjs.liequnet.api;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

public class SmsVerifyApis extends HttpApiBase {
    /**
     * type is passed through as an int, and RegisterApis calls this method with 1.
     */
    public static void requestSmsVerify(String phoneNum, int type, ResponseCallbackImpl<BaseResponse> responseCallback) {
        BaseRequestParams requestParams = new BaseRequestParams("request_sms_verify");
        requestParams.put("phone_num", phoneNum);
        requestParams.put("type", type);
        post(HttpApiBase.getBaseUrl(), requestParams, responseCallback);
    }

    public static void resetPassword(String phoneNum, String password, String verificationCode, ResponseCallbackImpl<BaseResponse> responseCallback) {
        BaseRequestParams requestParams = new BaseRequestParams("reset_pwd");
        // The code goes under the key code here but under verification_code in sendSmsVerify.
        requestParams.put("phone", phoneNum);
        requestParams.put("password", password);
        requestParams.put("code", verificationCode);

        post(HttpApiBase.getSecureBaseUrl(), requestParams, responseCallback);
    }

    public static void sendSmsVerify(String phoneNum, int type, String verificationCode, ResponseCallbackImpl<BaseResponse> responseCallback) {
        BaseRequestParams requestParams = new BaseRequestParams("send_sms_verify");
        requestParams.put("phone", phoneNum);
        requestParams.put("type", type);
        requestParams.put("verification_code", verificationCode);

        post(HttpApiBase.getBaseUrl(), requestParams, responseCallback);

    }
}
