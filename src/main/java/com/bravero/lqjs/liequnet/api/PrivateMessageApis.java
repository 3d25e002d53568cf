/*
 * Covers private chat: listing conversations, paging one conversation, sending a message and
 * removing a session, each by posting a named action to getBaseUrl. A conversation is addressed by
 * the friend id taken from the message's receiver. getMessageTalking and sendMessage both also
 * send the product, order and refund ids as product_id, order_id and refund_id.
 */
package com.bravero.lqjs.liequnet.api;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.http.response.IdResult;
import com.bravero.lqjs.net.http.response.PrivateMessagesResult;
import com.bravero.lqjs.net.http.response.PrivateMessagesTalkingResult;
import com.bravero.lqjs.net.model.AudioToken;
import com.bravero.lqjs.net.model.CTOCMessage;
import com.bravero.lqjs.net.model.ProductPicToken;
import com.bravero.ymsdk.net.GsonManager;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

/**
 * 私聊相关Api
 */
public class PrivateMessageApis extends HttpApiBase {

    /**
     * 未读的私聊信息
     *
     * @param last_id 上一页最后一条数据id
     */
    @Deprecated
    public static void requestUnreadMessagesFrom(String senderId,
                                                 String last_id,
                                                 int count,
                                                 ResponseCallbackImpl<PrivateMessagesResult> callback) {
        String api = "unread_messages";

        BaseRequestParams params = new BaseRequestParams(api);
        params.put("friend_id", senderId);
        params.put("last_id", last_id);
        // Only this deprecated call converts count to a String before putting it; the other
        // methods pass the int.
        params.put("count", String.valueOf(count));

        post(getBaseUrl(), params, callback);
    }

    /**
     * 获取私聊列表
     */
    public static void getMessageList(int last_id, int count, ResponseCallbackImpl<PrivateMessagesResult> callback) {
        String api = "get_private_message_list";

        BaseRequestParams params = new BaseRequestParams(api);
        // The list pages by an int last-item id and a page size.
        params.put("last_id", last_id);
        params.put("count", count);

        post(getBaseUrl(), params, callback);
    }

    /**
     * 和朋友私聊详情
     *
     * @param lastId 上一页最后一条数据id
     * @param count  请求条数
     */
    public static void getMessageTalking(CTOCMessage message, String orderId, String proId, String refundId, int lastId, int count, ResponseCallbackImpl<PrivateMessagesTalkingResult> callback) {
        String api = "get_private_message_talk";

        BaseRequestParams params = new BaseRequestParams(api);
        params.put("product_id", proId);
        params.put("order_id", orderId);
        params.put("refund_id", refundId);
        // A message without a receiver still yields a request, with friend_id sent as an empty
        // string.
        params.put("friend_id", message.receiver == null ? "" : message.receiver.id);
        params.put("message_id", message.id);
        params.put("last_id", lastId);
        params.put("count", count);

        post(getBaseUrl(), params, callback);
    }

    /**
     * 发送私聊
     */
    public static void sendMessage(CTOCMessage message, String orderId, String proId, String refundId, ProductPicToken privateImageToken, AudioToken audioToken, ResponseCallbackImpl<IdResult> callback) {
        String api = "send_message";

        BaseRequestParams params = new BaseRequestParams(api);
        params.put("product_id", proId);
        params.put("order_id", orderId);
        params.put("refund_id", refundId);
        // Unlike getMessageTalking, receiver is read here without a null check, so
        // message.receiver must be set before sending.
        params.put("friend_id", message.receiver.id);
        params.put("content", message.content);
        params.put("message_id", message.id);
        // Each attachment token is put as its own JSON string on every send, including a text-only
        // message.
        params.put("private_image_token", GsonManager.getGson().toJson(privateImageToken));
        params.put("audio_token", GsonManager.getGson().toJson(audioToken));
        post(getBaseUrl(), params, callback);
    }

    /**
     * 删除私聊
     */
    public static void delPrivateMessage(String sellerUid, String msgId, ResponseCallbackImpl<BaseResponse> callback) {
        // A null sellerUid returns before any request is built, so in that case nothing is posted
        // and the callback is never called.
        if (sellerUid == null) return;
        String api = "remove_session";

        BaseRequestParams params = new BaseRequestParams(api);
        params.put("receive_uid", sellerUid);
        params.put("message_id", msgId);
        post(getBaseUrl(), params, callback);
    }
}
