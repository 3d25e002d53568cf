/*
 * Sends ratings and rating replies for orders, and fetches a user's rating list. Each request is a
 * named BaseRequestParams posted to getBaseUrl(), not to the secure URL the order requests use.
 */
package com.bravero.lqjs.liequnet.api;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.http.response.EvaluateResult;
import com.bravero.lqjs.net.http.response.EvaluatesResult;
import com.bravero.lqjs.net.model.Evaluate;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

public class OrderRateApis extends HttpApiBase {

    /**
     * 卖家点评
     */
    public static void rateSeller(String order_id, int rate, String content, ResponseCallbackImpl<BaseResponse> callback) {
        BaseRequestParams params = new BaseRequestParams("rate_seller");
        params.put("order_id", order_id);
        // rate is an int sent unchecked; no range is enforced here.
        params.put("rate", rate);
        params.put("content", content);
        post(getBaseUrl(), params, callback);
    }

    /**
     * 回复评价
     */
    public static void replyRate(String id, Evaluate.EvaluateReplyStatus evaluateReplyStatus, String content, ResponseCallbackImpl<EvaluateResult> callback) {
        BaseRequestParams params = new BaseRequestParams("reply_rate");
        params.put("evaluate_id", id);
        // The EvaluateReplyStatus enum is passed to put as an object, so how it is written into
        // the request depends on BaseRequestParams.
        params.put("action", evaluateReplyStatus);
        params.put("content", content);
        post(getBaseUrl(), params, callback);
    }

    /**
     * 获取点评列表
     */
    public static void getRateList(int lastID, int limit, String userID, ResponseCallbackImpl<EvaluatesResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_evaluates");
        // The user whose ratings are listed goes under "evaluate_user_id", alongside last_id and
        // count.
        params.put("evaluate_user_id", userID);
        params.put("last_id", lastID);
        params.put("count", limit);
        post(getBaseUrl(), params, callback);
    }
}
