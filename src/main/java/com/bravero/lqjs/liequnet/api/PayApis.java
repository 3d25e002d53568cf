/*
 * Builds the payment requests: each static method fills a BaseRequestParams named by its action
 * with the order data and posts it, with the caller's typed callback, to the URL from
 * getSecureBaseUrl, which is the only base URL this class uses.
 */
package com.bravero.lqjs.liequnet.api;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.PayResult;
import com.bravero.lqjs.net.http.response.PaySuccessInfoResult;
import com.bravero.lqjs.net.model.Order;
import com.bravero.ymsdk.net.GsonManager;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

import java.util.ArrayList;

/**
 * 支付
 */
public class PayApis extends HttpApiBase {
    public PayApis() {
    }

    /**
     * 支付
     *
     * @param orders        订单数组
     * @param paymentMethod 付款方式
     * @param callback      回调
     */
    public static void payOrder(ArrayList<Order> orders, String paymentMethod, ResponseCallbackImpl<PayResult> callback) {
        BaseRequestParams params = new BaseRequestParams("pay_order");
        // The whole order list goes as one JSON string built by the shared Gson, not as separate
        // fields per order.
        params.put("orders", GsonManager.getGson().toJson(orders));
        params.put("platform", paymentMethod);
        post(getSecureBaseUrl(), params, callback);
    }

    public static void getPaySuccessinfo(String orderId, ResponseCallbackImpl<PaySuccessInfoResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_pay_success_info");
        params.put("order_id", orderId);
        post(getSecureBaseUrl(), params, callback);
    }
}
