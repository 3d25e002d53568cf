/*
 * Fetches the ad positions for a category page. It posts get_category_ad_position with the
 * category id and the fixed position code CATEGORY_SUBLIST_HEADER, so callers cannot ask for any
 * other slot.
 */
package com.bravero.lqjs.liequnet.api;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.AdPositionResult;
import com.bravero.lqjs.net.model.AdPosition.AdPositionCode;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

public class AdPositionApis extends HttpApiBase {

    public static void getCategoryAdPosition(String category_id, ResponseCallbackImpl<AdPositionResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_category_ad_position");
        params.put("category_id", category_id);
        params.put("ad_position_code", AdPositionCode.CATEGORY_SUBLIST_HEADER);
        post(getBaseUrl(), params, callback);
    }
}
