/*
 * Loads banners, one banner's details, and the product lists behind a banner, each as a signed
 * post whose result reaches the given callback.
 */
package com.bravero.lqjs.liequnet.api;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.BannerDetailResult;
import com.bravero.lqjs.net.http.response.BannerProductsResult;
import com.bravero.lqjs.net.http.response.BannerResult;
import com.bravero.lqjs.net.http.response.ExerciseProductResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

public class BannerAPi extends HttpApiBase{
    public static void getBanner(ResponseCallbackImpl<BannerResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_idle_hot_goods_banner");
        post(getBaseUrl(), params, callback);
    }
    
    /**
     * The id argument goes out as banner_id.
     */
    public static void getBannerById(String id, ResponseCallbackImpl<BannerDetailResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_banner_info");
        params.put("banner_id", id);
        post(getBaseUrl(), params, callback);
    }

    /**
     * Uses the snake_case keys banner_id and last_id and adds the isExercise flag, so it differs
     * from getExerciseProducts in both command and field names.
     */
    public static void getBannerProducts(String bannerId, int lastId, int count, boolean isExercise,
            ResponseCallbackImpl<BannerProductsResult> callback) {
        BaseRequestParams params = new BaseRequestParams("banner_products");
        params.put("banner_id", bannerId);
        params.put("last_id", lastId);
        params.put("count", count);
        params.put("isExercise", isExercise);
        post(getBaseUrl(), params, callback);
    }
    
    /**
     * Sends the camelCase keys bannerId and lastId under get_exercise_list, unlike the snake_case
     * names getBannerProducts uses. The command receives exactly these key spellings, so keep them
     * when editing.
     */
    public static void getExerciseProducts(String bannerId, int lastId, int count,
            ResponseCallbackImpl<ExerciseProductResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_exercise_list");
        params.put("bannerId", bannerId);
        params.put("lastId", lastId);
        params.put("count", count);
        post(getBaseUrl(), params, callback);
    }
}
