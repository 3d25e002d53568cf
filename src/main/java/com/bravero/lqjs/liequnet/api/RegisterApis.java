/*
 * Wraps the phone-number registration requests: asking for an SMS code, submitting that code, and
 * sending the final account details. registerSendPhoneNum delegates to
 * SmsVerifyApis.requestSmsVerify, while the other two build their own request and post it to
 * getSecureBaseUrl with the caller's callback.
 */
package com.bravero.lqjs.liequnet.api;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.http.response.LoginUserResult;
import com.bravero.lqjs.net.http.response.RegisterTokenResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

public class RegisterApis extends HttpApiBase {

    public static void registerCompleteInfo(String phoneNum, String verificationCode,
                                            String password, String token,
                                            ResponseCallbackImpl<LoginUserResult> responseCallback) {
        // Sends phone_num, password and token, and the callback is typed for a LoginUserResult.
        BaseRequestParams requestParams = new BaseRequestParams(
                "register_complete_information");
        requestParams.put("phone_num", phoneNum);
        requestParams.put("password", password);
        requestParams.put("token", token);
        post(HttpApiBase.getSecureBaseUrl(), requestParams, responseCallback);
    }

    public static void registerSendPhoneNum(String phoneNum,
                                            ResponseCallbackImpl<BaseResponse> responseCallback) {
        // Reuses the generic SMS request with type 1, so the number goes to the request_sms_verify
        // action on getBaseUrl.
        SmsVerifyApis.requestSmsVerify(phoneNum, 1, responseCallback);
    }

    public static void registerSendVerificationCode(String phoneNum, String verificationCode,
                                                    ResponseCallbackImpl<RegisterTokenResult> responseCallback) {
        // The callback is typed for RegisterTokenResult, and registerCompleteInfo takes a token
        // argument of its own.
        BaseRequestParams requestParams = new BaseRequestParams(
                "register_send_verification_code");
        requestParams.put("phone_num", phoneNum);
        requestParams.put("verification_code", verificationCode);
        post(HttpApiBase.getSecureBaseUrl(), requestParams, responseCallback);
    }
}
