/*
 * Fetches policy text and report options and submits product reports, each as a single posted
 * action to getBaseUrl. getPolicy and getPolicyTwo deliver the same PolicyResult type and differ
 * only in the action name, and the first one is marked deprecated.
 */
package com.bravero.lqjs.liequnet.api;

import com.google.gson.Gson;
import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.http.response.PolicyResult;
import com.bravero.lqjs.net.http.response.ReportContentResult;
import com.bravero.lqjs.net.model.ReportContent;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

public class PolicyApis extends HttpApiBase {

    @Deprecated
    public static void getPolicy(ResponseCallbackImpl<PolicyResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_policy");
        post(getBaseUrl(), params, callback);
    }


    public static void getPolicyTwo(ResponseCallbackImpl<PolicyResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_policy_two");
        post(getBaseUrl(), params, callback);
    }


    public static void getReport(ResponseCallbackImpl<ReportContentResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_report_content");
        post(getBaseUrl(), params, callback);
    }


    public static void report(String productId, ReportContent data, String tel, ResponseCallbackImpl<BaseResponse> callback) {
        BaseRequestParams params = new BaseRequestParams("report");
        params.put("product_id", productId);
        // The ReportContent object is sent as one JSON string under the camel-case key
        // reportContent, while the other keys here are snake_case.
        params.put("reportContent", new Gson().toJson(data));
        params.put("tel", tel);
        post(getBaseUrl(), params, callback);
    }
}
