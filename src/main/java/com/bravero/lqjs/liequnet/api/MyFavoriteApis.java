/*
 * Builds the requests for the user's followed products and topics and for the shopping comparison
 * bar. Each method fills a BaseRequestParams named for one operation and posts it to getBaseUrl()
 * with the caller's callback. Following and unfollowing use two separate request strings with the
 * same key, so callers choose between add and cancel themselves; no method here decides from
 * current state. The list methods take last_id and count and pass them through unchanged.
 */
package com.bravero.lqjs.liequnet.api;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.http.response.ManagerFavResult;
import com.bravero.lqjs.net.http.response.ManagerFavTopicResult;
import com.bravero.lqjs.net.http.response.MyFavoriteResult;
import com.bravero.lqjs.net.http.response.MyFavoriteTopicResult;
import com.bravero.lqjs.net.http.response.ShoppingCartGroupsResult;
import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.ymsdk.net.GsonManager;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

import java.util.ArrayList;

public class MyFavoriteApis extends HttpApiBase {

    /**
     * 获取我的关注
     */
    public static void requestMyFavorite(int lastId, int count, ResponseCallbackImpl<MyFavoriteResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_myfavorite");
        params.put("last_id", lastId);
        params.put("count", count);
        post(getBaseUrl(), params, callback);
    }

    /**
     * 关注商品
     */
    public static void requestAddFavorite(String product_id, ResponseCallbackImpl<ManagerFavResult> callback) {
        BaseRequestParams params = new BaseRequestParams("add_myfavorite");
        params.put("product_id", product_id);
        post(getBaseUrl(), params, callback);
    }

    /**
     * 取消关注
     */
    public static void requestCancelFaorite(String product_id, ResponseCallbackImpl<ManagerFavResult> callback) {
        BaseRequestParams params = new BaseRequestParams("cancel_myfavorite");
        params.put("product_id", product_id);
        post(getBaseUrl(), params, callback);
    }

    /**
     * 取消失效商品
     */
    public static void removeInvalidGoods(ArrayList<BaseProduct> baseProducts, ResponseCallbackImpl<BaseResponse> callback) {
        BaseRequestParams params = new BaseRequestParams("delet_myfavorite_invalid_goods");
        // Gson serializes the whole BaseProduct list and sends it as one JSON string under "ids",
        // so every field Gson writes for each product goes along, not only its id. An empty list
        // becomes "[]".
        params.put("ids", GsonManager.getGson().toJson(baseProducts));
        post(getBaseUrl(), params, callback);
    }

    /**
     * 获取我的购物对比栏
     */
    public static void requestGetShoppingSelect(int last_id, int count, ResponseCallbackImpl<ShoppingCartGroupsResult> callback) {
        // This list comes back as ShoppingCartGroupsResult and takes last_id and count like the
        // favorite lists.
        BaseRequestParams params = new BaseRequestParams("get_shopping_select");
        params.put("last_id", last_id);
        params.put("count", count);
        post(getBaseUrl(), params, callback);
    }


    /*
     * 添加关注和取消关注话题
     */
    public static void getAddMyFaoriteTopic(String topic_id, ResponseCallbackImpl<ManagerFavTopicResult> callback) {
        // Adding and cancelling a topic follow share the "topic_id" key and the
        // ManagerFavTopicResult type. They differ only in the request string.
        BaseRequestParams params = new BaseRequestParams("add_myfavorite_topic");
        params.put("topic_id", topic_id);
        post(getBaseUrl(), params, callback);
    }

    public static void getCancelMyFaoriteTopic(String topic_id, ResponseCallbackImpl<ManagerFavTopicResult> callback) {
        BaseRequestParams params = new BaseRequestParams("cancel_myfavorite_topic");
        params.put("topic_id", topic_id);
        post(getBaseUrl(), params, callback);
    }

    /**
     * 获取我的关注话题
     */
    public static void getMyFaoriteTopic(int last_id, int count, ResponseCallbackImpl<MyFavoriteTopicResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_myfavorite_topic");
        params.put("last_id", last_id);
        params.put("count", count);
        post(getBaseUrl(), params, callback);
    }
}
