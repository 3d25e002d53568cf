/*
 * Static request builders for the current user's own data: home info, friends, published products
 * and topics, product refresh and topic deletion. Each method creates a BaseRequestParams under
 * its own request string, adds its arguments, and passes it with the callback to post on
 * getBaseUrl(). The methods share no state and can be called in any order. Every method posts to
 * the same URL, so the request string and key names are all that set one call apart from another.
 */
package com.bravero.lqjs.liequnet.api;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.http.response.FriendsResult;
import com.bravero.lqjs.net.http.response.MyPubTopicResult;
import com.bravero.lqjs.net.http.response.MypubResult;
import com.bravero.lqjs.net.http.response.ProductRefreshResult;
import com.bravero.lqjs.net.http.response.SelfResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

public class MyApis extends HttpApiBase {

    /**
     * 获取用户信息首页
     */
    public static void requestMyInfo(ResponseCallbackImpl<SelfResult> callback) {
        // No arguments are added here, so the request carries only its request string.
        BaseRequestParams params = new BaseRequestParams("get_my_home");
        post(getBaseUrl(), params, callback);
    }

    /**
     * 获取用户好友列表
     */
    public static void requestMyFriend(int lastID, int limit, ResponseCallbackImpl<FriendsResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_my_friend");
        params.put("last_id", lastID);
        // The limit argument goes out under the key "count", as in the other list calls in this
        // file.
        params.put("count", limit);
        post(getBaseUrl(), params, callback);
    }

    /**
     * 获取个人发布的商品列表
     */
    public static void requestMyPub(int lastID, int type, int limit, ResponseCallbackImpl<MypubResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_my_pub_two");
        params.put("last_id", lastID);
        params.put("count", limit);
        params.put("type", type);
        post(getBaseUrl(), params, callback);
    }

    /**
     * 删除个人发布的话题
     */
    public static void deleteMyPubTopic(String topic_id, ResponseCallbackImpl<BaseResponse> callback) {
        BaseRequestParams params = new BaseRequestParams("delete_mypub_topic");
        params.put("topic_id", topic_id);
        post(getBaseUrl(), params, callback);
    }

    /**
     * 获取我的发布话题列表
     */
    public static void requestMyPubTopic(int last_id, int count, ResponseCallbackImpl<MyPubTopicResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_my_pub_topic");
        params.put("last_id", last_id);
        params.put("count", count);
        post(getBaseUrl(), params, callback);
    }

    /**
     * 刷新商品
     */
    public static void productRefresh(String product_id, ResponseCallbackImpl<ProductRefreshResult> callback) {
        BaseRequestParams params = new BaseRequestParams("product_refresh");
        // The product id is sent under "id" here, not under "product_id" as in the favorite calls.
        params.put("id", product_id);
        post(getBaseUrl(), params, callback);
    }

    /**
     * 删除全部话题
     */
    public static void deleteAllTopic(ResponseCallbackImpl<BaseResponse> callback) {
        // Like requestMyInfo, this sends no arguments, so it does not name which topics to delete.
        BaseRequestParams params = new BaseRequestParams("delete_all_topic");
        post(getBaseUrl(), params, callback);
    }

}
