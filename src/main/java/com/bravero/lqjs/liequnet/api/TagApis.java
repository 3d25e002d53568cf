/*
 * Fetches the tag list by posting a bare get_tags request, with no fields, to getBaseUrl with a
 * callback typed for TagsResult.
 */
package com.bravero.lqjs.liequnet.api;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.TagsResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

public class TagApis extends HttpApiBase {
    public static void getTags(ResponseCallbackImpl<TagsResult> responseCallback) {
        BaseRequestParams requestParams = new BaseRequestParams("get_tags");
        post(HttpApiBase.getBaseUrl(), requestParams, responseCallback);
    }
}
