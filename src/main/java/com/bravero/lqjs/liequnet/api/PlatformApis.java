/*
 * Sends user feedback: addSuggestion posts the feedback type code, the text and the contact
 * details under the send_suggestion action to getBaseUrl and reports the outcome through the given
 * callback.
 */
package com.bravero.lqjs.liequnet.api;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

public class PlatformApis extends HttpApiBase {

    /**
     * 添加投诉
     */
    public static void addSuggestion(int type, String content, String contact, ResponseCallbackImpl<BaseResponse> callback) {
        BaseRequestParams params = new BaseRequestParams("send_suggestion");
        params.put("type", type);
        params.put("content", content);
        params.put("contact", contact);
        post(getBaseUrl(), params, callback);
    }
}
