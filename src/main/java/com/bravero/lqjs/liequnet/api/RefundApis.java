/*
 * Builds one server request per refund action and posts it through the inherited post helper. Each
 * static method creates a BaseRequestParams named by an action string, copies its arguments into
 * named fields, and hands the caller's callback to post together with a base URL; no state is kept
 * between calls. Most calls go to getBaseUrl, while applyRefund and applyRefundReson go to
 * getSecureBaseUrl. Buyer and seller lists page by last_id with a fixed count, and the detail,
 * accept, reject, cancel and edit calls all key on refund_id.
 */
package com.bravero.lqjs.liequnet.api;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.http.response.RefundDetailResult;
import com.bravero.lqjs.net.http.response.RefundInstantResult;
import com.bravero.lqjs.net.http.response.RefundListResult;
import com.bravero.lqjs.net.http.response.RefundReasonResult;
import com.bravero.lqjs.net.model.BaseRefund;
import com.bravero.lqjs.net.model.RefundDetail;
import com.bravero.lqjs.net.model.YMCtoCAddress;
import com.bravero.ymsdk.net.GsonManager;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

/**
 * 退款相关接口集合
 *
 */
public class RefundApis extends HttpApiBase {

    /** 同意退款 */
    public static void acceptRefund(String refundId, BaseRefund.RefundState refundState, Double refundSum, YMCtoCAddress address, ResponseCallbackImpl<BaseResponse> callback) {
        // The action name carries a _v33 suffix, as do the reject and seller-service calls, and
        // all three of them send refund_sum alongside refund_state.
        BaseRequestParams requestParams = new BaseRequestParams("accept_refund_v33");
        requestParams.put("refund_id", refundId);
        // refund_state is put as the enum object itself, so how it becomes text is left to
        // BaseRequestParams.
        requestParams.put("refund_state", refundState);
        requestParams.put("refund_sum", refundSum);
        // The address is flattened to a JSON string by the shared Gson instance, so it travels as
        // a single text field rather than as separate fields.
        requestParams.put("address", GsonManager.getGson().toJson(address));
        post(HttpApiBase.getBaseUrl(), requestParams, callback);
    }

    /** 提交退款申请 */
    public static void applyRefund(String orderId, String product_id, double refundPrice, String reason, String desc, String conversationId, RefundDetail.RefundType refundType, ResponseCallbackImpl<BaseResponse> callback) {
        // Keyed by order_id and product_id rather than refund_id, unlike the calls in this class
        // that act on an existing refund.
        BaseRequestParams requestParam = new BaseRequestParams("apply_refund");
        requestParam.put("order_id", orderId);
        requestParam.put("product_id", product_id);
        requestParam.put("price", refundPrice);
        requestParam.put("reason", reason);
        requestParam.put("desc", desc);
        requestParam.put("refundType", refundType);
        // The conversationId argument is sent under the key tokens, not under a name matching the
        // parameter.
        requestParam.put("tokens", conversationId);
        // Posted to getSecureBaseUrl, as is the reason lookup below, while the remaining refund
        // calls use getBaseUrl.
        post(HttpApiBase.getSecureBaseUrl(), requestParam, callback);
    }

    /** 获取退款理由 */
    public static void applyRefundReson(ResponseCallbackImpl<RefundReasonResult> callback) {
        // Sends only the action name with no fields, and the callback is typed for a
        // RefundReasonResult.
        BaseRequestParams requestParams = new BaseRequestParams(
                "refund_reason");
        post(HttpApiBase.getSecureBaseUrl(), requestParams, callback);
    }

    /**
     * Sends refund_id and refund_state under the buyer action; unlike the seller variant below it
     * carries no refund_sum and its action name has no _v33 suffix.
     */
    public static void applyServiceBuyer(String refundId, BaseRefund.RefundState state, ResponseCallbackImpl<BaseResponse> callback) {
        BaseRequestParams requestParams = new BaseRequestParams("refund_need_service_buyer");
        requestParams.put("refund_id", refundId);
        requestParams.put("refund_state", state);
        post(HttpApiBase.getBaseUrl(), requestParams, callback);
    }

    /**
     * Seller counterpart of applyServiceBuyer that adds refund_sum; refundSum is a boxed Double,
     * so a null can be passed and is handed to put as is.
     */
    public static void applyServiceSeller(String refundId, BaseRefund.RefundState state, Double refundSum, ResponseCallbackImpl<BaseResponse> callback) {
        BaseRequestParams requestParams = new BaseRequestParams("refund_need_service_seller_v33");
        requestParams.put("refund_id", refundId);
        requestParams.put("refund_state", state);
        requestParams.put("refund_sum", refundSum);
        post(HttpApiBase.getBaseUrl(), requestParams, callback);
    }

    /** 我要退款列表 */
    public static void buyerRefundList(String lastId, ResponseCallbackImpl<RefundListResult> callback) {
        // last_id is the cursor from the previous page, passed through unchanged; sellerRefundList
        // uses the same shape.
        BaseRequestParams requestParams = new BaseRequestParams("get_buyer_refund_list");
        requestParams.put("last_id", lastId);
        // Page size is fixed at 10 here and in sellerRefundList, so callers cannot change it.
        requestParams.put("count", 10);
        post(HttpApiBase.getBaseUrl(), requestParams, callback);
    }

    /** 买家主动取消退款 */
    public static void cancelRefund(String refundId, ResponseCallbackImpl<BaseResponse> callback) {
        BaseRequestParams requestParams = new BaseRequestParams("cancel_refund");
        requestParams.put("refund_id", refundId);
        post(HttpApiBase.getBaseUrl(), requestParams, callback);
    }

    /**
     * 确认收货
     *
     * @param refundId 退款id
     * @param refundType 退款类型
     * @param refundSum 退款金额
     */
    public static void checkReceiveGoods(String refundId, RefundDetail.RefundType refundType, String refundSum, ResponseCallbackImpl<BaseResponse> callback) {
        // refundSum is a String here, while the accept, reject and seller-service calls take a
        // Double, so callers must format the amount themselves before passing it.
        BaseRequestParams requestParams = new BaseRequestParams("apply_receive_goods");
        requestParams.put("refund_id", refundId);
        requestParams.put("refundType", refundType);
        requestParams.put("refund_sum", refundSum);
        post(HttpApiBase.getBaseUrl(), requestParams, callback);
    }

    /** 编辑退款信息 */
    public static void editRefund(String refundId, double refundPrice, String reason, ResponseCallbackImpl<RefundReasonResult> callback) {
        // Sends the new price and reason for an existing refund_id, using the same price and
        // reason keys as applyRefund.
        BaseRequestParams requestParams = new BaseRequestParams(
                "edit_refund");
        requestParams.put("refund_id", refundId);
        requestParams.put("price", refundPrice);
        requestParams.put("reason", reason);
        post(HttpApiBase.getBaseUrl(), requestParams, callback);
    }

    /**
     * Takes only refund_id and hands the callback a RefundInstantResult; no edited values are sent
     * with it.
     */
    public static void editRefundInstant(String refundId, ResponseCallbackImpl<RefundInstantResult> callback) {
        BaseRequestParams requestParams = new BaseRequestParams("edit_refund_instant");
        requestParams.put("refund_id", refundId);
        post(HttpApiBase.getBaseUrl(), requestParams, callback);
    }

    /** 退款详情 */
    public static void refundDetail(String refundId, ResponseCallbackImpl<RefundDetailResult> callback) {
        BaseRequestParams requestParams = new BaseRequestParams("get_refund_detail");
        requestParams.put("refund_id", refundId);
        post(HttpApiBase.getBaseUrl(), requestParams, callback);
    }

    /** 拒绝退款 */
    public static void rejectRefund(String refundId, BaseRefund.RefundState refundState, String reason, Double refundSum, ResponseCallbackImpl<BaseResponse> callback) {
        // Sends the rejection reason together with the same refund_state and refund_sum fields
        // that acceptRefund uses.
        BaseRequestParams requestParams = new BaseRequestParams(
                "reject_refund_v33");
        requestParams.put("refund_id", refundId);
        requestParams.put("refund_state", refundState);
        requestParams.put("reason", reason);
        requestParams.put("refund_sum", refundSum);
        post(HttpApiBase.getBaseUrl(), requestParams, callback);
    }

    /** 卖家退款列表 */
    public static void sellerRefundList(String lastId, ResponseCallbackImpl<RefundListResult> callback) {
        // Seller-side twin of buyerRefundList: the same last_id cursor and fixed count of 10 under
        // a different action name.
        BaseRequestParams requestParams = new BaseRequestParams("get_seller_refund_list");
        requestParams.put("last_id", lastId);
        requestParams.put("count", 10);
        post(HttpApiBase.getBaseUrl(), requestParams, callback);
    }

    /** 退货 */
    public static void sendRefundGoods(String refundId, String companyName, String courierId, ResponseCallbackImpl<BaseResponse> callback) {
        // Sends company_name and courier_id for refund_id as plain strings, with no check on them
        // here.
        BaseRequestParams requestParams = new BaseRequestParams("send_refund_goods");
        requestParams.put("refund_id", refundId);
        requestParams.put("company_name", companyName);
        requestParams.put("courier_id", courierId);
        post(HttpApiBase.getBaseUrl(), requestParams, callback);
    }
}
