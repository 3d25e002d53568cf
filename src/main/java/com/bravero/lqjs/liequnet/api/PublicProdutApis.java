/*
 * Publishes a product listing through three publicProduct overloads that differ in the action name
 * and in which fields they send. The current overload posts public_product_four with the exchange
 * mode. The deprecated middle overload posts public_product_three without the exchange mode. The
 * oldest posts public_product without poi or location type and leaves out zero coordinates. All
 * three serialize the picture tokens with Gson, drop a negative original price, and post to
 * getBaseUrl with the caller's callback.
 */
package com.bravero.lqjs.liequnet.api;

import com.google.gson.Gson;
import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.PublicProductResult;
import com.bravero.lqjs.net.model.BasePoi;
import com.bravero.lqjs.net.model.ProductPicTokens;
import com.bravero.ymsdk.net.GsonManager;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

/**
 * 商品相关api
 */
public class PublicProdutApis extends HttpApiBase {

    /**
     * 发布商品
     *
     * @param productId  商品id
     * @param imgToken   商品图片token
     * @param price      商品价格
     * @param oriPrice   原价，小于0时不传
     * @param title      商品标题
     * @param categoryId 类别id
     * @param brandId    品牌id
     * @param brandName  品牌名称
     * @param fitTypeId  商品适用对象
     * @param quality    商品成色
     * @param count      商品数量
     * @param province   商品所在省份
     * @param city       商品所在城市
     * @param district   商品所在区县
     * @param latitude   纬度
     * @param longitude  经度
     * @param haveChange 是否支持议价
     * @param desc       商品描述
     * @param poi        地址poi，为null时不传
     * @param locType    定位结果类型
     * @param change     换购方式
     */
    public static void publicProduct(ProductPicTokens imgToken, double price, String title,
                                     String categoryId, String productId, String brandId,
                                     String brandName, int quality, int count,
                                     String province, String city, String district,
                                     double latitude, double longitude, boolean haveChange,
                                     String desc, String fitTypeId, double oriPrice, BasePoi poi, String locType, int change, ResponseCallbackImpl<PublicProductResult> callback) {
        BaseRequestParams params = new BaseRequestParams("public_product_four");
        // tokens starts as "" so the tokens key is always sent: with no images the request carries
        // an empty string, otherwise it carries the JSON of the whole ProductPicTokens object.
        String tokens = "";
        if (imgToken != null) {
            tokens = new Gson().toJson(imgToken);
        }

        params.put("product_id", productId);
        params.put("tokens", tokens);
        // price is sent as the double passed in, with no range check here.
        params.put("price", price);
        // A negative oriPrice means no original price and leaves ori_price out, while 0 still goes
        // through; e.g. -1 is dropped but 0.0 is sent.
        if (oriPrice >= 0)
            params.put("ori_price", oriPrice);
        params.put("title", title);
        params.put("category_id", categoryId);
        params.put("brand_id", brandId);
        params.put("brand_name", brandName);
        params.put("fit_people_type_id", fitTypeId);
        // The quality argument is sent under the key product_type.
        params.put("product_type", quality);
        params.put("count", count);
        params.put("provice", province);
        params.put("city", city);
        params.put("district", district);
        // In this overload the coordinates are sent unconditionally, 0.0 included, unlike in the
        // oldest overload.
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        // change, the exchange mode, is the field that distinguishes this overload from the
        // deprecated public_product_three one.
        params.put("change", change);
        // haveChange is sent as is_support_bargain, not as change.
        params.put("is_support_bargain", haveChange);
        params.put("desc", desc);
        // poi is optional: a null poi omits the key, otherwise its JSON from the shared Gson is
        // sent.
        if (poi != null) {
            params.put("poi", GsonManager.getGson().toJson(poi));
        }
        // loc_type is put as given on every call, with no emptiness check.
        params.put("loc_type", locType);

        post(getBaseUrl(), params, callback);
    }

    /**
     * 发布商品
     *
     * @param productId  商品id
     * @param imgToken   商品图片token
     * @param price      商品价格
     * @param oriPrice   原价，小于0时不传
     * @param title      商品标题
     * @param categoryId 类别id
     * @param brandId    品牌id
     * @param brandName  品牌名称
     * @param fitTypeId  商品适用对象
     * @param quality    商品成色
     * @param count      商品数量
     * @param province   商品所在省份
     * @param city       商品所在城市
     * @param district   商品所在区县
     * @param latitude   纬度
     * @param longitude  经度
     * @param haveChange 是否支持议价
     * @param desc       商品描述
     * @param poi        地址poi，为null时不传
     * @param locType    定位结果类型
     */
    @Deprecated
    public static void publicProduct(ProductPicTokens imgToken, double price, String title,
                                     String categoryId, String productId, String brandId,
                                     String brandName, int quality, int count,
                                     String province, String city, String district,
                                     double latitude, double longitude, boolean haveChange,
                                     String desc, String fitTypeId, double oriPrice, BasePoi poi, String locType, ResponseCallbackImpl<PublicProductResult> callback) {
        // Uses the same field set and rules as the current overload, minus the change field.
        BaseRequestParams params = new BaseRequestParams("public_product_three");
        String tokens = "";
        if (imgToken != null) {
            // Picture tokens are handled exactly as in the current overload, becoming "" when
            // imgToken is null.
            tokens = new Gson().toJson(imgToken);
        }

        params.put("product_id", productId);
        params.put("tokens", tokens);
        params.put("price", price);
        if (oriPrice >= 0)
            params.put("ori_price", oriPrice);
        params.put("title", title);
        params.put("category_id", categoryId);
        params.put("brand_id", brandId);
        params.put("brand_name", brandName);
        params.put("fit_people_type_id", fitTypeId);
        params.put("product_type", quality);
        params.put("count", count);
        params.put("provice", province);
        params.put("city", city);
        params.put("district", district);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("is_support_bargain", haveChange);
        params.put("desc", desc);
        if (poi != null) {
            params.put("poi", GsonManager.getGson().toJson(poi));
        }
        params.put("loc_type", locType);

        post(getBaseUrl(), params, callback);
    }

    @Deprecated
    public static void publicProduct(ProductPicTokens imgToken, double price, String title,
                                     String categoryId, String productId, String brandId,
                                     String brandName, int quality, int count,
                                     String province, String city, String district,
                                     double latitude, double longitude, boolean haveChange,
                                     String desc, String fitTypeId, double oriPrice, ResponseCallbackImpl<PublicProductResult> callback) {
        // The oldest variant sends neither poi nor loc_type, and treats a coordinate of exactly 0
        // as missing.
        BaseRequestParams params = new BaseRequestParams("public_product");
        String tokens = "";
        if (imgToken != null) {
            tokens = new Gson().toJson(imgToken);
        }

        params.put("product_id", productId);
        params.put("tokens", tokens);
        params.put("price", price);
        if (oriPrice >= 0)
            params.put("ori_price", oriPrice);
        params.put("title", title);
        params.put("category_id", categoryId);
        params.put("brand_id", brandId);
        params.put("brand_name", brandName);
        params.put("fit_people_type_id", fitTypeId);
        params.put("product_type", quality);
        params.put("count", count);
        params.put("provice", province);
        params.put("city", city);
        params.put("district", district);
        // Each coordinate is checked on its own; e.g. latitude 0.0 with longitude 116.4 sends only
        // longitude.
        if (latitude != 0)
            params.put("latitude", latitude);
        if (longitude != 0)
            params.put("longitude", longitude);
        params.put("is_support_bargain", haveChange);
        params.put("desc", desc);

        post(getBaseUrl(), params, callback);
    }

    public static void commissionInfo() {
    }
}
