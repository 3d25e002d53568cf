/*
 * Sends the device's push registration id as mi_reg_id to the update_push_id action on getBaseUrl.
 */
package com.bravero.lqjs.liequnet.api;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

public class UpdatePushIdApis extends HttpApiBase {
    // 上传小米push service 服务器分配的id号
    public static void updatePushId(String miRegId,
                                    ResponseCallbackImpl<BaseResponse> responseCallback) {
        BaseRequestParams requestParams = new BaseRequestParams(
                "update_push_id");
        // The id is sent unchanged, and a null or empty id is not filtered here.
        requestParams.put("mi_reg_id", miRegId);
        post(HttpApiBase.getBaseUrl(), requestParams, responseCallback);

    }

}
