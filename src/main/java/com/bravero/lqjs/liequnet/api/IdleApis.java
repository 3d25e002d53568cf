/*
 * Requests the goods lists for the idle section: a friends list, the home feed, a hot list and a
 * label search, each paged by count and last id. The home feed and the label search also name the
 * ad positions to fill, using AdPositionCode constants. The hot list and the label search can
 * carry a FilterOptions object serialized to JSON with Gson.
 */
package com.bravero.lqjs.liequnet.api;

import android.text.TextUtils;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.GoodsResult;
import com.bravero.lqjs.net.http.response.GoodsToUserResult;
import com.bravero.lqjs.net.http.response.HomeResult;
import com.bravero.lqjs.net.http.response.IdleResult;
import com.bravero.lqjs.net.model.AdPosition.AdPositionCode;
import com.bravero.lqjs.net.model.FilterOptions;
import com.bravero.ymsdk.net.GsonManager;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

public class IdleApis extends HttpApiBase {

    /**
     * 获取闲置的好友商品列表
     */
    @Deprecated
    public static void requestGetIdleFriendsGoodsList(int count, int lastId, long time, ResponseCallbackImpl<GoodsToUserResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_idle_friends_goods_list");
        params.put("last_id", lastId);
        params.put("time", time);
        params.put("count", count);
        HttpApiBase.post(getBaseUrl(), params, callback);
    }

    /**
     * 获取首页闲置列表
     */
    public static void requestGetIdleGoodsList(int count, int lastId, long time, ResponseCallbackImpl<HomeResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_idle_goods_list");
        params.put("count", count);
        params.put("time", time);
        params.put("last_id", lastId);
        // The two position codes are joined into one comma-separated string, so the server gets
        // both codes in a single field.
        params.put("ad_position_code", AdPositionCode.HOME_HEADER + "," + AdPositionCode.HOME_GOODS_FEED);
        HttpApiBase.post(getBaseUrl(), params, callback);
    }


    /**
     * 获取热门闲置列表
     */
    public static void requestGetIdleHotGoodsList(int count, int lastId, String labelName, FilterOptions filter, ResponseCallbackImpl<IdleResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_idle_hot_goods_list");
        params.put("count", count);
        params.put("last_id", lastId);
        // label_name is left out entirely when labelName is null or empty, as TextUtils.isEmpty
        // treats both the same.
        if (!TextUtils.isEmpty(labelName)) {
            params.put("label_name", labelName);
        }
        if (filter != null) {
            // filter_options is only added when a filter exists; without one the request carries
            // no filtering field at all.
            params.put("filter_options", GsonManager.getGson().toJson(filter));
        }
        HttpApiBase.post(getBaseUrl(), params, callback);
    }

    /**
     * @param labelId    标签的id
     * @param count      请求的数量
     * @param time       时间
     * @param lastId     上一页请求的id
     * @param key        查询的key
     * @param searchType 查询类型
     * @param callback
     */
    public static void requestGetSearchLabelList(String labelId, int count, int lastId, long time, String key, int searchType, FilterOptions filter, ResponseCallbackImpl<GoodsResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_search_label_list");
        // tag_id and key are put without any emptiness check, unlike label_name in the hot list.
        params.put("tag_id", labelId);
        params.put("count", count);
        params.put("time", time);
        params.put("last_id", lastId);
        params.put("key", key);
        params.put("search_type", searchType);
        params.put("ad_position_code", AdPositionCode.CATEGORY_TAG_LIST_HEADER);
        if (filter != null) {
            params.put("filter_options", GsonManager.getGson().toJson(filter));
        }
        HttpApiBase.post(getBaseUrl(), params, callback);
    }
}
