/*
 * Starts checkout for a single product, for a list of cart items, or for a finished bargain or
 * swap. Each request is posted to getBaseUrl() with the caller's callback, which receives a
 * CheckoutResult. Item lists are turned into one JSON string with the shared Gson instance before
 * being put into the params.
 */
package com.bravero.lqjs.liequnet.api;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.CheckoutResult;
import com.bravero.lqjs.net.model.ShoppingCartItem;
import com.bravero.ymsdk.net.GsonManager;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

import java.util.ArrayList;

public class CheckoutApis extends HttpApiBase {

    public static void buyProduct(String product_id, int count, ResponseCallbackImpl<CheckoutResult> callBack) {
        BaseRequestParams params = new BaseRequestParams("buy_product");
        params.put("product_id", product_id);
        // count is sent as given; no range check happens here, so zero or negative quantities
        // reach the server unchanged.
        params.put("count", count);
        HttpApiBase.post(getBaseUrl(), params, callBack);
    }

    /**
     * 从购物车跳转结算
     *
     * @param shoppingCartItems
     * @param callBack
     */
    public static void checkoutShoppingCartItems(ArrayList<ShoppingCartItem> shoppingCartItems, ResponseCallbackImpl<CheckoutResult> callBack) {
        BaseRequestParams params = new BaseRequestParams("checkout_shoppingcart_items");
        // The whole list becomes a single JSON array string, so an empty list is still posted, as
        // [].
        params.put("shoppingcart_items", GsonManager.getGson().toJson(shoppingCartItems));
        HttpApiBase.post(getBaseUrl(), params, callBack);
    }

    /**
     * 待付款列表直接结算
     *
     * @param shoppingCartItems
     * @param callBack
     */
    public static void checkoutShoppingSelectItems(ArrayList<ShoppingCartItem> shoppingCartItems, ResponseCallbackImpl<CheckoutResult> callBack) {
        // Same body as checkoutShoppingCartItems under the shoppingcart_items key; only the
        // request name differs.
        BaseRequestParams params = new BaseRequestParams("checkout_shoppingselect_items");
        params.put("shoppingcart_items", GsonManager.getGson().toJson(shoppingCartItems));
        HttpApiBase.post(getBaseUrl(), params, callBack);
    }

    /**
     * 用户发起砍价最后结算
     * bargain_id:砍价的ID
     * bargain_talk_id:砍价对话ID
     */

    public static void buyBargainProduct(String bargainId, int bargainTalkId, int popupFlag, ResponseCallbackImpl<CheckoutResult> callBack) {
        BaseRequestParams params = new BaseRequestParams("buy_bargain_product");
        // Only bargainId and bargainTalkId go into the body; buyPermuteProduct follows the same
        // pattern with its permute ids.
        params.put("bargain_id", bargainId);
        params.put("bargain_talk_id", bargainTalkId);
        HttpApiBase.post(getBaseUrl(), params, callBack);
    }

    /**
     * 用户发起换货最后结算
     * permute_id:换货的ID
     * permuteTalk_id:换货对话ID
     */
    public static void buyPermuteProduct(String permuteId, int permuteTalkId, int popupFlag, ResponseCallbackImpl<CheckoutResult> callBack) {
        BaseRequestParams params = new BaseRequestParams("buy_permute_product");
        params.put("permute_id", permuteId);
        params.put("permuteTalk_id", permuteTalkId);
        HttpApiBase.post(getBaseUrl(), params, callBack);
    }
}
