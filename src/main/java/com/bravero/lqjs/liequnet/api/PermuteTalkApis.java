/*
 * Carries the messaging side of an exchange: loading the exchange detail for a talk, paging its
 * chat history, letting the seller accept or reject, and sending a chat message. Every method
 * fills a BaseRequestParams for one action and posts it to getBaseUrl with the caller's callback.
 * The exchange is identified throughout by permute_id, and a single talk entry by permute_talk_id.
 */
package com.bravero.lqjs.liequnet.api;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.http.response.IdResult;
import com.bravero.lqjs.net.http.response.PermuteResult;
import com.bravero.lqjs.net.http.response.PermuteTalkResult;
import com.bravero.lqjs.net.model.CTOCMessage;
import com.bravero.lqjs.net.model.PermuteTalk;
import com.bravero.ymsdk.net.GsonManager;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

/**
 * 换购对话Api
 */
public class PermuteTalkApis extends HttpApiBase {
    /**
     * 返回换购数据
     */
    public static void getPermuteDetail(String changeId, ResponseCallbackImpl<PermuteResult> callback) {
        BaseRequestParams params = new BaseRequestParams("change_detail_from_talk");
        params.put("change_id", changeId);
        post(getBaseUrl(), params, callback);
    }

    /**
     * 获取换购聊天记录
     *
     * @param last_id 上一页的最后一条数据id
     */
    public static void getPermuteTalk(String permuteId, int count, int last_id, ResponseCallbackImpl<PermuteTalkResult> callback) {
        BaseRequestParams params = new BaseRequestParams("permute_talk");
        // Unlike the string cursor in PermuteApi, last_id here is the int id of the last message
        // of the previous page.
        params.put("last_id", last_id);
        params.put("count", count);
        params.put("permute_id", permuteId);

        post(getBaseUrl(), params, callback);
    }

    /**
     * 卖家接受换购
     */
    public static void sellerAccept(String permuteId, String permuteBuyId, String permuteTalkId, ResponseCallbackImpl<BaseResponse> callback) {
        // Accept and reject send the identical three ids and differ only in the action name.
        BaseRequestParams params = new BaseRequestParams("permute_seller_agree");
        params.put("permute_id", permuteId);
        params.put("permute_talk_id", permuteTalkId);
        params.put("permute_buy_id", permuteBuyId);
        post(getBaseUrl(), params, callback);
    }

    /**
     * 卖家拒绝换购
     */
    public static void sellerReject(String permuteId, String permuteBuyId, String permuteTalkId, ResponseCallbackImpl<BaseResponse> callback) {
        BaseRequestParams params = new BaseRequestParams("permute_seller_reject");
        params.put("permute_id", permuteId);
        params.put("permute_talk_id", permuteTalkId);
        params.put("permute_buy_id", permuteBuyId);
        post(getBaseUrl(), params, callback);
    }

    public static void sendPermuteTalk(String permuteId, PermuteTalk.PermuteState permuteType, CTOCMessage ctOCMessage, ResponseCallbackImpl<IdResult> callback) {
        BaseRequestParams params = new BaseRequestParams("send_permute_message");
        params.put("permute_id", permuteId);
        // The talk id and receiver are read from the message object, so ctOCMessage and its
        // receiver must be non-null. The attachments are read through getPrivateMsgAudio and
        // getPrivateMsgPic and are each sent as their own JSON string.
        params.put("permute_talk_id", ctOCMessage.id);
        params.put("receiver_id", ctOCMessage.receiver.id);
        params.put("chat_content", ctOCMessage.content);
        params.put("audio_token", GsonManager.getGson().toJson(ctOCMessage.getPrivateMsgAudio()));
        params.put("permute_image_token", GsonManager.getGson().toJson(ctOCMessage.getPrivateMsgPic()));
        params.put("permute_type", permuteType);
        post(getBaseUrl(), params, callback);
    }
}
