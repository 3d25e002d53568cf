/*
 * Handles comments on goods and on topics: deleting them, paging through lists and sending them.
 * Goods and topic variants take the same shape but use different request names and response types;
 * both delete methods send the id under comment_id, so only the request name separates them. Only
 * sendTopicComment reads shared state, the current user id from LoginUserManager, and it also
 * serializes the picture token with Gson.
 */
package com.bravero.lqjs.liequnet.api;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.http.response.GoodsCommentResult;
import com.bravero.lqjs.net.http.response.IdResult;
import com.bravero.lqjs.net.http.response.TopicCommentResult;
import com.bravero.lqjs.net.model.ProductPicToken;
import com.bravero.lqjs.net.model.TopicComment;
import com.bravero.ymsdk.net.GsonManager;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

public class GoodsCommentApis extends HttpApiBase {
    /**
     * 删除留言
     *
     * @param comment_id
     * @param callback
     */
    public static void deleteComment(String comment_id, ResponseCallbackImpl<BaseResponse> callback) {
        BaseRequestParams params = new BaseRequestParams("delete_comment");
        params.put("comment_id", comment_id);
        HttpApiBase.post(getBaseUrl(), params, callback);
    }

    /**
     * 删除话题留言
     * @param commentId
     * @param callback
     */
    public static void deleteTopicComment(String commentId, ResponseCallbackImpl<BaseResponse> callback) {
        BaseRequestParams params = new BaseRequestParams("del_topic_comment");
        params.put("comment_id", commentId);
        HttpApiBase.post(getBaseUrl(), params, callback);
    }

    /**
     * 获取商品留言列表
     *
     * @param product_id
     * @param last_id
     * @param count
     * @param callBack
     */
    public static void getGoodsCommentList(String product_id, int last_id, int count, ResponseCallbackImpl<GoodsCommentResult> callBack) {
        BaseRequestParams params = new BaseRequestParams("get_goods_comment_list");
        params.put("product_id", product_id);
        // last_id and count are forwarded unchanged here and in getTopicCommentList; the caller
        // tracks the last id to load the next page.
        params.put("last_id", last_id);
        params.put("count", count);
        HttpApiBase.post(getBaseUrl(), params, callBack);
    }

    /**
     * 获取话题留言列表
     * @param topicId
     * @param last_id
     * @param count
     * @param callBack
     */
    public static void getTopicCommentList(String topicId, int last_id, int count, ResponseCallbackImpl<TopicCommentResult> callBack) {
        BaseRequestParams params = new BaseRequestParams("get_topic_comment");
        params.put("topic_id", topicId);
        params.put("last_id", last_id);
        params.put("count", count);
        HttpApiBase.post(getBaseUrl(), params, callBack);
    }

    /**
     * 发留言
     *
     * @param friend_id
     * @param content
     * @param comment_id
     * @param product_id
     * @param callback
     */
    public static void sendGoodsComment(String friend_id, String content, String comment_id, String product_id, ResponseCallbackImpl<BaseResponse> callback) {
        BaseRequestParams params = new BaseRequestParams("send_message_lq");
        // Every field is put unconditionally, so nulls from the caller are handed to
        // BaseRequestParams as they are.
        params.put("friend_id", friend_id);
        params.put("comment_id", comment_id);
        params.put("content", content);
        params.put("product_id", product_id);
        HttpApiBase.post(getBaseUrl(), params, callback);
    }

    /**
     * 发送话题留言
     * @param topicComment
     * @param topic_id
     * @param token
     * @param callback
     */
    public static void sendTopicComment(TopicComment topicComment, String topic_id, ProductPicToken token, ResponseCallbackImpl<IdResult> callback) {
        BaseRequestParams params = new BaseRequestParams("send_topic_comment");
        // user_id comes from the logged-in user held by LoginUserManager, not from the comment, so
        // the call depends on login state at the moment it runs.
        params.put("user_id", LoginUserManager.getInstance().getCurrentUserId());
        // A comment with no receiver sends null for receive_id instead of throwing; topicComment
        // itself must be non-null.
        params.put("receive_id", topicComment.receiver != null ? topicComment.receiver.id : null);
        params.put("comment_id", topicComment.id);
        params.put("topic_id", topic_id);
        params.put("content_txt", topicComment.contentTxt);
        // The picture token is serialized to one JSON string; a null token becomes the text null
        // through Gson.
        params.put("content_pic", GsonManager.getGson().toJson(token));
        params.put("topic_comment_type", topicComment.topicCommentType);
        HttpApiBase.post(getBaseUrl(), params, callback);
    }
}
