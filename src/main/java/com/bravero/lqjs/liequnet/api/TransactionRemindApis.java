/*
 * Deletes a transaction reminder and pages through the reminder list, each as a request posted to
 * getBaseUrl with the caller's callback.
 */
package com.bravero.lqjs.liequnet.api;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.http.response.TransactionRemindsResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

/**
 * 交易提醒相关接口集合
 *
 */
public class TransactionRemindApis extends HttpApiBase {

    /** 删除提醒 */
    public static void delTransactionRemind(String remindId, ResponseCallbackImpl<BaseResponse> callback) {
        BaseRequestParams requestParams = new BaseRequestParams("remove_transaction_remind");
        // The reminder id is sent under the key transaction_id.
        requestParams.put("transaction_id", remindId);
        post(HttpApiBase.getBaseUrl(), requestParams, callback);
    }

    /** 获取交易提醒列表 */
    public static void getTransactionRemindList(int lastId, int count, ResponseCallbackImpl<TransactionRemindsResult> callback) {
        BaseRequestParams requestParams = new BaseRequestParams("get_transaction_remind_list");
        // lastId and count are ints from the caller, whereas the refund lists take a String cursor
        // and fix count at 10.
        requestParams.put("last_id", lastId);
        requestParams.put("count", count);
        post(HttpApiBase.getBaseUrl(), requestParams, callback);
    }
}
