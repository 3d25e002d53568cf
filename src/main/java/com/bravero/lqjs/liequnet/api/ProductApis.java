/*
 * Handles product queries and deletion: detail lookup, extra detail data, listing by brand,
 * filtered listing, and removing one of the user's published products. Every method builds one
 * BaseRequestParams for a named action and posts it to getBaseUrl with the caller's callback. The
 * list calls page by the int id of the last item received plus a count. The detail call and the
 * current filter call also attach an ad_position_code constant from AdPosition.AdPositionCode, a
 * different one for each.
 */
package com.bravero.lqjs.liequnet.api;

import android.text.TextUtils;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.http.response.DetailMoreResult;
import com.bravero.lqjs.net.http.response.DetailProductResult;
import com.bravero.lqjs.net.http.response.GoodsResult;
import com.bravero.lqjs.net.model.AdPosition;
import com.bravero.lqjs.net.model.FilterOptions;
import com.bravero.ymsdk.net.GsonManager;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

/**
 * 商品相关Api
 */
public class ProductApis extends HttpApiBase {

    /**
     * 取回商品的详细内容
     */
    public static void getProductById(String product_id, String tracing, ResponseCallbackImpl<DetailProductResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_product_by_id");
        params.put("product_id", product_id);
        // TextUtils.isEmpty is true for both null and "", so in either case tracing is left out of
        // the request entirely rather than sent empty.
        if (!TextUtils.isEmpty(tracing)) {
            params.put("tracing", tracing);
        }
        params.put("ad_position_code", AdPosition.AdPositionCode.DETAIL_CONTENT_CATEGORY);

        post(getBaseUrl(), params, callback);
    }

    /**
     * 根据品牌获取商品列表
     *
     * @param brandId   品牌id
     * @param lastId    上一个被请求的id
     * @param count     数量
     * @param brandName 品牌名称
     */
    public static void getProductsByBrand(String brandName, String brandId, int lastId, int count, ResponseCallbackImpl<GoodsResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_product_by_brand_id_two");
        params.put("brand_name", brandName);
        params.put("brand_id", brandId);
        // Brand listing sends both the brand name and the brand id, and pages by the int lastId
        // and count.
        params.put("last_id", lastId);
        params.put("count", count);

        post(getBaseUrl(), params, callback);
    }

    /**
     * 返回符合筛选条件的数据
     *
     * @param level      分类级别
     * @param categoryId 分类id，为空时传""
     * @param option     筛选条件，为null时不传
     * @param lastId     上一页的最后一条数据id
     * @param count      此次请求的条数
     */
    @Deprecated
    public static void getProductsByFilter(int level, String categoryId,
                                           FilterOptions option, int lastId,
                                           int count, ResponseCallbackImpl<GoodsResult> callback) {
        String api = "get_product_by_filter";

        BaseRequestParams params = new BaseRequestParams(api);
        params.put("level", level);
        // category_id is always present: a null or empty id is normalized to "", so the server
        // sees the same value for both.
        if (TextUtils.isEmpty(categoryId)) {
            params.put("category_id", "");
        } else {
            params.put("category_id", categoryId);
        }
        // filter_options, by contrast, is omitted altogether when option is null; otherwise it is
        // sent as the JSON of the whole FilterOptions object.
        if (option != null) {
            params.put("filter_options", GsonManager.getGson().toJson(option));
        }
        params.put("last_id", lastId);
        params.put("count", count);

        post(getBaseUrl(), params, callback);
    }

    /**
     * 返回符合筛选条件的数据
     *
     * @param level      分类级别
     * @param categoryId 分类id，为空时传""
     * @param option     筛选条件，为null时不传
     * @param lastId     上一页的最后一条数据id
     * @param count      此次请求的条数
     * @param searchType 搜索类型
     */
    public static void getProductsByFilterTwo(int level, String categoryId,
                                              FilterOptions option, int lastId,
                                              int count, int searchType, ResponseCallbackImpl<GoodsResult> callback) {
        // Takes the same parameters as getProductsByFilter, plus search_type and an ad position
        // code, and posts them under the _two action.
        String api = "get_product_by_filter_two";

        BaseRequestParams params = new BaseRequestParams(api);
        params.put("level", level);
        // As in the older method, null and empty category ids both become "".
        if (TextUtils.isEmpty(categoryId)) {
            params.put("category_id", "");
        } else {
            params.put("category_id", categoryId);
        }
        if (option != null) {
            params.put("filter_options", GsonManager.getGson().toJson(option));
        }
        params.put("last_id", lastId);
        params.put("search_type", searchType);
        params.put("count", count);
        // Uses the CATEGORY_LIST_HEADER code, where getProductById uses DETAIL_CONTENT_CATEGORY.
        params.put("ad_position_code", AdPosition.AdPositionCode.CATEGORY_LIST_HEADER);

        post(getBaseUrl(), params, callback);
    }

    /**
     * 获取商品详情的更多数据
     */
    public static void getDetailMore(String productId, ResponseCallbackImpl<DetailMoreResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_detail_more");
        params.put("product_id", productId);
        post(getBaseUrl(), params, callback);
    }

    /**
     * 删除商品
     */
    public static void deleteProduct(String productId, ResponseCallbackImpl<BaseResponse> callback) {
        BaseRequestParams params = new BaseRequestParams("delete_mypub_product");
        params.put("product_id", productId);
        post(getBaseUrl(), params, callback);
    }

}
