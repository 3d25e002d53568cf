/*
 * Submits and fetches identity certification data through signed posts.
 */
package com.bravero.lqjs.liequnet.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.http.response.IdCertResult;
import com.bravero.lqjs.net.model.ProductPicTokens;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

public class AuthApis extends HttpApiBase {
    /**
     * Returns without sending, and without calling the callback, when name or card_num is empty.
     * id is included only when non-empty, and card_num goes out as idNumber. cert is serialized
     * with Gson into the images field, which holds an empty string when cert is null.
     */
    public static void registerIDCertInfo(String id, String name, String card_num,
            ProductPicTokens cert, ResponseCallbackImpl<BaseResponse> callback) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(card_num)) {
            return;
        }
        BaseRequestParams params = new BaseRequestParams("register_id_cert_info");
        if(!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        params.put("name", name);
        params.put("idNumber", card_num);
        String json="";
        if (cert!=null) json = new Gson().toJson(cert);
        params.put("images", json);
        post(getBaseUrl(), params, callback);
    }

    public static void requestIDCertInfo(ResponseCallbackImpl<IdCertResult> callback) {
        BaseRequestParams params = new BaseRequestParams("request_id_cert_info");
        post(getBaseUrl(), params, callback);
    }
}
