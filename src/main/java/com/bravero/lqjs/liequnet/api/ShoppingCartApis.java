/*
 * Adds, lists, modifies and removes shopping cart items through requests posted to getBaseUrl. The
 * add call also reads the current user name from LoginUserManager, while the modify and remove
 * calls send the whole item list as one JSON string built by the shared Gson instance.
 */
package com.bravero.lqjs.liequnet.api;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.http.response.ShoppingCartAddResult;
import com.bravero.lqjs.net.http.response.ShoppingCartGroupsResult;
import com.bravero.lqjs.net.model.ShoppingCartItem;
import com.bravero.ymsdk.net.GsonManager;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

import java.util.ArrayList;

public class ShoppingCartApis extends HttpApiBase {
    public static void addShoppingCartItem(String product_id, int amount, ResponseCallbackImpl<ShoppingCartAddResult> responseCallback) {
        BaseRequestParams requestParams = new BaseRequestParams("add_shoppingcart_item");
        requestParams.put("product_id", product_id);
        // nickname is read from LoginUserManager at call time, so it is whatever user that manager
        // holds when the item is added.
        requestParams.put("nickname", LoginUserManager.getInstance().getCurrentUserName());
        // The amount is sent in its String form under the key ammount; for example, 3 becomes "3".
        requestParams.put("ammount", String.valueOf(amount));
        post(HttpApiBase.getBaseUrl(), requestParams, responseCallback);
    }

    public static void getShoppingCartItems(ResponseCallbackImpl<ShoppingCartGroupsResult> responseCallback) {
        BaseRequestParams requestParams = new BaseRequestParams("get_shoppingcart");
        post(HttpApiBase.getBaseUrl(), requestParams, responseCallback);
    }

    public static void modifyShoppingCartItems(ArrayList<ShoppingCartItem> list, ResponseCallbackImpl<BaseResponse> responseCallback) {
        BaseRequestParams requestParams = new BaseRequestParams("modify_shoppingcart_items");
        // The whole list goes out as one JSON string under items, holding every field of each
        // ShoppingCartItem that Gson serializes.
        requestParams.put("items", GsonManager.getGson().toJson(list));
        post(HttpApiBase.getBaseUrl(), requestParams, responseCallback);
    }

    public static void removeShoppingCartItems(ArrayList<ShoppingCartItem> list, ResponseCallbackImpl<BaseResponse> responseCallback) {
        BaseRequestParams requestParams = new BaseRequestParams("remove_shoppingcart_items");
        // The value is built exactly as in modifyShoppingCartItems, as the full JSON of each item,
        // but is sent under the key ids.
        requestParams.put("ids", GsonManager.getGson().toJson(list));
        post(HttpApiBase.getBaseUrl(), requestParams, responseCallback);
    }
}
