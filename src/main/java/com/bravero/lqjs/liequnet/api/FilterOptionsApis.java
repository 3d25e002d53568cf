/*
 * Fetches the sub-options of one filter label, sending the filter position as type and the label
 * name as key. Unlike the other request classes here, it accepts a plain ResponseCallback rather
 * than a ResponseCallbackImpl.
 */
package com.bravero.lqjs.liequnet.api;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.FilterOptionsResult;
import com.bravero.ymsdk.net.callback.ResponseCallback;

public class FilterOptionsApis extends HttpApiBase {


    /**
     * 过滤标签的子标签
     *
     * @param filterPosition
     * @param labelName
     * @param callback
     */
    public static void getFilterOptions(int filterPosition, String labelName, ResponseCallback<FilterOptionsResult> callback) {
        BaseRequestParams params = new BaseRequestParams("filter_options");
        params.put("type", filterPosition);
        params.put("key", labelName);
        HttpApiBase.post(getBaseUrl(), params, callback);
    }
}
