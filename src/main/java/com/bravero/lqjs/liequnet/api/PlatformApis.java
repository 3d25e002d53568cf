package com.bravero.lqjs.liequnet.api;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

public class PlatformApis extends HttpApiBase {

    /**
     * 添加投诉
     */
    public static void addSuggestion(int first, String secondary, String contact, ResponseCallbackImpl<BaseResponse> callback) {
        // The first-level choice is sent as the numeric type and the secondary text as content.
        BaseRequestParams params = new BaseRequestParams("send_suggestion");
        params.put("type", first);
        params.put("content", secondary);
        params.put("contact", contact);
        post(getBaseUrl(), params, callback);
    }
}
