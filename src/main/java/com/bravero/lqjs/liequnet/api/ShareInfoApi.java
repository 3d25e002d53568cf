/*
 * Requests share information for one product, sending pid as product_id to the get_share_info
 * action on getBaseUrl with a callback typed for ShareInfoResult.
 */
package com.bravero.lqjs.liequnet.api;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.ShareInfoResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

public class ShareInfoApi extends HttpApiBase {

    public static void getShareInfo(String pid, ResponseCallbackImpl<ShareInfoResult> callback) {
        BaseRequestParams requestParams = new BaseRequestParams("get_share_info");
        requestParams.put("product_id", pid);
        post(HttpApiBase.getBaseUrl(), requestParams, callback);
    }

}
