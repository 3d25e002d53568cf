/*
 * Wraps the exchange (permute) requests against getBaseUrl: listing the products the user can get
 * in exchange, fetching the exchange detail for chosen products, and confirming an exchange.
 * surePermute takes a PermuteResult, the same type the detail call hands to its callback, and
 * posts it back whole, so a confirmation is built from a detail response.
 */
package com.bravero.lqjs.liequnet.api;

import com.google.gson.Gson;
import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.PermuteAbleProductsResult;
import com.bravero.lqjs.net.http.response.PermuteResult;
import com.bravero.lqjs.net.http.response.PermuteSureResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

import java.util.List;

public class PermuteApi extends HttpApiBase {

    /**
     * 我可以换得的商品列表
     *
     * @param lastId 上一页数据的最后一条数据的id
     * @param count  请求条数
     */
    public static void getPermuteProducts(String lastId, int count, ResponseCallbackImpl<PermuteAbleProductsResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_my_change_able_products");
        params.put("last_id", lastId);
        // Paging is keyed by the id of the last item already shown plus a page size, not by page
        // number.
        params.put("count", count);

        post(getBaseUrl(), params, callback);
    }

    /**
     * 获取我可以换得的商品的换购详情
     *
     * @param permutable_product_ids 可换得物品id
     */
    public static void getpermuteDetailFromPermuteable(String sellerId, String productId, List<String> permutable_product_ids, ResponseCallbackImpl<PermuteResult> callback) {
        BaseRequestParams params = new BaseRequestParams("change_detail_from_my_change_able_products");
        params.put("seller_id", sellerId);
        params.put("product_id", productId);
        // The id list is sent as a single JSON array string, e.g. ["a","b"], rather than as
        // repeated keys.
        params.put("permute_products_id", new Gson().toJson(permutable_product_ids));

        post(getBaseUrl(), params, callback);
    }

    /*
     * 选择好想换购的物品
     */
    public static void surePermute(PermuteResult permuteResult, ResponseCallbackImpl<PermuteSureResult> callback) {
        BaseRequestParams params = new BaseRequestParams("permute");
        params.put("permute_result", new Gson().toJson(permuteResult));

        post(getBaseUrl(), params, callback);
    }
}
