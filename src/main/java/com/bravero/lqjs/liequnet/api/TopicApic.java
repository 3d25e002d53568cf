/*
 * Loads topic lists and topic details and publishes new topics, each as one request posted to
 * getBaseUrl. The list calls page with a caller-supplied count and last_id cursor, and the tag
 * variant adds tag_id. Publishing sends the whole PublicTopicRequest as a single JSON string.
 */
package com.bravero.lqjs.liequnet.api;

import com.google.gson.Gson;
import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.request.PublicTopicRequest;
import com.bravero.lqjs.net.http.response.TopicDetailResult;
import com.bravero.lqjs.net.http.response.TopicResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

public class TopicApic extends HttpApiBase {
    public static void getTopicDetail(String topic_id, ResponseCallbackImpl<TopicDetailResult> responseCallback) {
        BaseRequestParams requestParams = new BaseRequestParams("get_topic_detail");
        requestParams.put("topic_id", topic_id);
        post(HttpApiBase.getBaseUrl(), requestParams, responseCallback);
    }

    public static void getTopics(int count, int lastId, ResponseCallbackImpl<TopicResult> responseCallback) {
        BaseRequestParams requestParams = new BaseRequestParams("get_topics");
        requestParams.put("count", count);
        requestParams.put("last_id", lastId);
        post(HttpApiBase.getBaseUrl(), requestParams, responseCallback);
    }

    /**
     * Same paging as getTopics narrowed to one tag_id, with the same TopicResult callback type.
     */
    public static void getTtopicTag(int count, int lastId, String tagId, ResponseCallbackImpl<TopicResult> responseCallback) {
        BaseRequestParams requestParams = new BaseRequestParams("get_topics_by_tag");
        requestParams.put("count", count);
        requestParams.put("last_id", lastId);
        requestParams.put("tag_id", tagId);
        post(HttpApiBase.getBaseUrl(), requestParams, responseCallback);
    }

    public static void publicTopic(PublicTopicRequest topicRequest, ResponseCallbackImpl<TopicDetailResult> responseCallback) {
        BaseRequestParams requestParams = new BaseRequestParams("public_topic");
        // Serializes with a freshly built default Gson instead of GsonManager.getGson(), so any
        // settings on the shared instance do not apply to this body.
        requestParams.put("topic_request", new Gson().toJson(topicRequest));
        post(HttpApiBase.getBaseUrl(), requestParams, responseCallback);
    }
}
