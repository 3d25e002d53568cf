/*
 * Builds the order lifecycle requests: listing bought and sold orders, details and logistics,
 * cancel, delete and price change, shipping, confirming receipt, placing and repaying orders, and
 * the settlement list. The two list calls post to getBaseUrl(), and every other method posts to
 * getSecureBaseUrl(). Otherwise each method follows the same pattern of a named BaseRequestParams,
 * its keys, and the caller's callback. Model objects such as Order, YMCtoCAddress and order lists
 * are sent as JSON strings made by the shared Gson instance.
 */
package com.bravero.lqjs.liequnet.api;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.http.response.LogisticInformationResult;
import com.bravero.lqjs.net.http.response.OrderCancelReasonResult;
import com.bravero.lqjs.net.http.response.OrderDetailResult;
import com.bravero.lqjs.net.http.response.OrdersResult;
import com.bravero.lqjs.net.http.response.PaymentResult;
import com.bravero.lqjs.net.http.response.SettlementResult;
import com.bravero.lqjs.net.model.CTOCSubmitOrder;
import com.bravero.lqjs.net.model.Order;
import com.bravero.lqjs.net.model.YMCtoCAddress;
import com.bravero.ymsdk.net.GsonManager;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

import java.util.ArrayList;

public class OrderApis extends HttpApiBase {

    /**
     * 获取购买的订单列表
     */
    public static void getBuyOrderList(int status, String last_id, int limit, ResponseCallbackImpl<OrdersResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_buy_order_list");
        // The status argument is sent under "type". last_id is a String here, unlike the int
        // last_id used by the list requests in the other files.
        params.put("type", status);
        params.put("last_id", last_id);
        params.put("count", limit);
        post(getBaseUrl(), params, callback);
    }

    /**
     * 获取出售的订单列表
     */
    public static void getSellOrderList(int status, String last_id, int limit, ResponseCallbackImpl<OrdersResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_sell_order_list");
        params.put("type", status);
        params.put("last_id", last_id);
        params.put("count", limit);
        post(getBaseUrl(), params, callback);
    }

    /**
     * 获取订单详情
     */
    public static void getOrderInfo(String order_id, ResponseCallbackImpl<OrderDetailResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_order_info");
        params.put("order_id", order_id);
        // From here on every request uses getSecureBaseUrl(), so switching one of these calls to
        // getBaseUrl() changes which endpoint receives the order data.
        post(getSecureBaseUrl(), params, callback);
    }

    /**
     * 获取退款物流信息
     *
     * @param refundId     退款订单id
     * @param callback
     */
    public static void getLogisticInformationRefund(String refundId, ResponseCallbackImpl<LogisticInformationResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_logistic_info_refund");
        // The refund id goes under "refund_id". getLogisticInformation below sends an order id
        // under "order_id" and returns the same LogisticInformationResult.
        params.put("refund_id", refundId);
        post(getSecureBaseUrl(), params, callback);
    }

    /**
     * 根据物流单号orderId获取物流详情信息
     *
     * @param orderId
     * @param callback
     */
    public static void getLogisticInformation(String orderId, ResponseCallbackImpl<LogisticInformationResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_logistic_info");
        params.put("order_id", orderId);
        post(getSecureBaseUrl(), params, callback);
    }

    /**
     * 删除订单
     *
     * @param order_id
     * @param callback
     */
    public static void delOrder(String order_id, ResponseCallbackImpl<BaseResponse> callback) {
        BaseRequestParams params = new BaseRequestParams("del_order");
        params.put("order_id", order_id);
        post(getSecureBaseUrl(), params, callback);
    }

    /**
     * 取消订单
     *
     * @param order_id
     * @param callback
     */
    public static void cancelOrder(String order_id, String reason, ResponseCallbackImpl<BaseResponse> callback) {
        BaseRequestParams params = new BaseRequestParams("cancel_order");
        params.put("order_id", order_id);
        // The reason text is sent as given; getCancelReasonList returns a list of reasons as
        // OrderCancelReasonResult.
        params.put("reason", reason);
        post(getSecureBaseUrl(), params, callback);
    }


    /**
     * 修改订单价格
     *
     * @param order
     * @param callback
     */
    public static void modifyOrderPrice(Order order, ResponseCallbackImpl<BaseResponse> callback) {
        BaseRequestParams params = new BaseRequestParams("modify_price_order");
        // The whole Order object is serialized, so the price change travels inside it along with
        // every other field Gson writes. The caller must set the new price on the Order before
        // calling, because no separate price is passed.
        params.put("order", GsonManager.getGson().toJson(order));
        post(getSecureBaseUrl(), params, callback);
    }

    /**
     * 买家回复卖家的取消订单申请
     */
    public static void acceptCancelOrder(String order_id, ResponseCallbackImpl<BaseResponse> callback) {
        BaseRequestParams params = new BaseRequestParams("accept_cancel_order");
        // Only the order id is sent. confirmReceivedGoods, sendGoodsScene and buyProlongOrder
        // share this one-key shape and the BaseResponse result.
        params.put("order_id", order_id);
        post(getSecureBaseUrl(), params, callback);
    }

    /**
     * 买家确认收到货物，交易完成
     *
     * @param order_id
     * @param callback
     */
    public static void confirmReceivedGoods(String order_id, ResponseCallbackImpl<BaseResponse> callback) {
        BaseRequestParams params = new BaseRequestParams("confirm_received_goods");
        params.put("order_id", order_id);
        post(getSecureBaseUrl(), params, callback);
    }

    /**
     * 卖家确认发货
     *
     * @param order_id
     * @param orderNum
     * @param callback
     */
    public static void sendGoods(String order_id, String company_name, String orderNum, YMCtoCAddress address, ResponseCallbackImpl<BaseResponse> callback) {
        BaseRequestParams params = new BaseRequestParams("send_goods");
        params.put("order_id", order_id);
        params.put("company_name", company_name);
        // orderNum is sent under "courier_id" and the address under "return_address";
        // sendGoodsByBravero uses the key "address" for the same type.
        params.put("courier_id", orderNum);
        // A null address would be written by Gson as the string "null", rather than leaving the
        // key out.
        params.put("return_address", GsonManager.getGson().toJson(address));
        post(getSecureBaseUrl(), params, callback);
    }

    /**
     * 通过韵买达成交易
     *
     * @param order_id
     * @param callback
     */
    public static void sendGoodsByBravero(String order_id, YMCtoCAddress address, ResponseCallbackImpl<BaseResponse> callback) {
        BaseRequestParams params = new BaseRequestParams("send_goods_by_bravero");
        params.put("order_id", order_id);
        // Unlike sendGoods, no company name or courier number is sent; the order id and address
        // make up the whole request.
        params.put("address", GsonManager.getGson().toJson(address));
        post(getSecureBaseUrl(), params, callback);
    }

    /**
     * 确认下单接口
     * 进入结算页面后点击支付后调用
     *
     * @param nickname
     * @param mode
     * @param bargain_id
     * @param bargain_talk_id
     * @param permute_id
     * @param orders
     * @param callback
     */
    public static void confirmOrder(String nickname, String mode, String bargain_id, int bargain_talk_id, String permute_id, ArrayList<CTOCSubmitOrder> orders, final ResponseCallbackImpl<PaymentResult> callback) {
        BaseRequestParams params = new BaseRequestParams("confirm_order");
        params.put("nickname", nickname);
        params.put("bargain_id", bargain_id);
        params.put("permute_id", permute_id);
        // bargain_talk_id is the only int among these ids. The mode argument goes under "type",
        // and the CTOCSubmitOrder list becomes one JSON array string under "orders".
        params.put("bargain_talk_id", bargain_talk_id);
        params.put("type", mode);
        params.put("orders", GsonManager.getGson().toJson(orders));
        post(getSecureBaseUrl(), params, callback);
    }

    /**
     * 刷新价格，更新下单支付信息
     * 进入支付页时调用
     *
     * @param orders
     * @param callback
     */
    public static void refreshOrderPayment(ArrayList<Order> orders, final ResponseCallbackImpl<PaymentResult> callback) {
        BaseRequestParams params = new BaseRequestParams("refresh_order_payment");
        // This takes a list of Order rather than the CTOCSubmitOrder list that confirmOrder sends.
        // Both post under "orders" and return PaymentResult.
        params.put("orders", GsonManager.getGson().toJson(orders));
        post(getSecureBaseUrl(), params, callback);
    }

    /**
     * 请求订单，买家邀请卖家见面
     *
     * @param order_id
     * @param callback
     */
    public static void sendGoodsScene(String order_id, ResponseCallbackImpl<BaseResponse> callback) {
        // The request string "scene_trade_goods" differs from the method name; only the order id
        // is sent.
        BaseRequestParams params = new BaseRequestParams("scene_trade_goods");
        params.put("order_id", order_id);
        post(getSecureBaseUrl(), params, callback);
    }

    /**
     * 买家请求购买延长保修
     */
    public static void buyProlongOrder(String order_id, ResponseCallbackImpl<BaseResponse> callback) {
        BaseRequestParams params = new BaseRequestParams("buy_prolong_order");
        params.put("order_id", order_id);
        post(getSecureBaseUrl(), params, callback);
    }

    /**
     * 获取订单取消原因
     *
     * @param callback
     */
    public static void getCancelReasonList(ResponseCallbackImpl<OrderCancelReasonResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_cancel_order_reason_list");
        // No arguments are added; the reasons come back in OrderCancelReasonResult.
        post(getSecureBaseUrl(), params, callback);
    }

    /**
     * 获取订单结算清单
     */
    public static void getOrderSettlement(String order_id, ResponseCallbackImpl<SettlementResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_order_settlement_info");
        // Only the order id is sent, to the secure URL, and the settlement list comes back as
        // SettlementResult.
        params.put("order_id", order_id);
        post(getSecureBaseUrl(), params, callback);
    }
}
