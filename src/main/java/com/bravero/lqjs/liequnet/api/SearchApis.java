/*
 * Builds search and suggestion requests and posts each to getBaseUrl with the caller's callback.
 * Paged searches take a last_id cursor and a count from the caller, and the suggestion calls send
 * a key, plus a category for brands. No state is shared between the methods.
 */
package com.bravero.lqjs.liequnet.api;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.GoodsResult;
import com.bravero.lqjs.net.http.response.SearchBrandResult;
import com.bravero.lqjs.net.http.response.SearchHotResult;
import com.bravero.lqjs.net.http.response.SuggestBrandResult;
import com.bravero.lqjs.net.http.response.SuggestResult;
import com.bravero.lqjs.net.http.response.TopicResult;
import com.bravero.lqjs.net.model.FilterOptions;
import com.bravero.ymsdk.net.GsonManager;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

public class SearchApis extends HttpApiBase {
    /**
     * Searches brands by key within categoryId; lastId and count page the results, and here the
     * page size comes from the caller.
     */
    public static void searchBrandByKey(String searchKey, String categoryId, int lastId, int count,
                                        ResponseCallbackImpl<SearchBrandResult> responseCallback) {
        BaseRequestParams requestParams = new BaseRequestParams("search_brand");
        requestParams.put("last_id", lastId);
        requestParams.put("count", count);
        requestParams.put("category_id", categoryId);
        requestParams.put("key", searchKey);
        post(HttpApiBase.getBaseUrl(), requestParams, responseCallback);
    }


    /**
     * Sends only the action name, and the callback is typed for SearchHotResult.
     */
    public static void searchHot(ResponseCallbackImpl<SearchHotResult> responseCallback) {
        BaseRequestParams requestParams = new BaseRequestParams("search_hot");
        post(HttpApiBase.getBaseUrl(), requestParams, responseCallback);
    }

    public static void searchProductByKey_Two(String searchKey, int lastId, int count, int searchType, FilterOptions filterOptions,
                                              ResponseCallbackImpl<GoodsResult> responseCallback) {
        // last_id and count are ints chosen by the caller, and search_type is passed through as an
        // int with no check against known values.
        BaseRequestParams requestParams = new BaseRequestParams("search_product_two");
        requestParams.put("last_id", lastId); // 游标
        requestParams.put("key", searchKey);
        requestParams.put("search_type", searchType);
        requestParams.put("count", count);
        // filter_options is added only when filters are given: a null filterOptions leaves the key
        // out entirely instead of sending an empty value.
        if (filterOptions != null) {
            // The filters travel as one JSON string built by the shared Gson instance.
            requestParams.put("filter_options",
                    GsonManager.getGson().toJson(filterOptions));
        }
        post(HttpApiBase.getBaseUrl(), requestParams, responseCallback);
    }

    /**
     * Uses the same cursor paging as the other searches, but the parameter order is count, lastId,
     * key, so positional calls must follow it.
     */
    public static void searchTopicKey(int count, int lastId, String key,
                                      ResponseCallbackImpl<TopicResult> responseCallback) {
        BaseRequestParams requestParams = new BaseRequestParams("search_topic");
        requestParams.put("count", count);
        requestParams.put("last_id", lastId);
        requestParams.put("key", key);
        post(HttpApiBase.getBaseUrl(), requestParams, responseCallback);
    }


    /**
     * Suggestions for a free-text key; the callback is typed for SuggestResult, the same type
     * suggest_nearby uses.
     */
    public static void suggest(String key, ResponseCallbackImpl<SuggestResult> responseCallback) {
        BaseRequestParams requestParams = new BaseRequestParams("suggest");
        requestParams.put("key", key);
        post(HttpApiBase.getBaseUrl(), requestParams, responseCallback);
    }

    /**
     * Brand suggestions scoped to categoryId, sent under the suggest_brand_two action.
     */
    public static void suggestBrand(String suggestKey, String categoryId,
                                    ResponseCallbackImpl<SuggestBrandResult> responseCallback) {
        BaseRequestParams requestParams = new BaseRequestParams(
                "suggest_brand_two");
        requestParams.put("category_id", categoryId);
        requestParams.put("key", suggestKey);
        post(HttpApiBase.getBaseUrl(), requestParams, responseCallback);
    }

    /**
     * Sends only the key, with no location field in the request itself.
     */
    public static void suggest_nearby(String suggestKey,
                                      ResponseCallbackImpl<SuggestResult> responseCallback) {
        BaseRequestParams requestParams = new BaseRequestParams(
                "suggest_nearby");
        requestParams.put("key", suggestKey);
        post(HttpApiBase.getBaseUrl(), requestParams, responseCallback);
    }
}
