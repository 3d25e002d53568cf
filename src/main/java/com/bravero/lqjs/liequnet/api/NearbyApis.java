/*
 * Builds the nearby and map requests: hot search keys, city name lookup, product lists around a
 * location, map markers at several levels of detail, and filter options. Many methods read
 * longitude and latitude from a NearbyLocationModel and put them next to city, paging and time
 * values before posting to getBaseUrl(). Passing a null model to these methods throws a
 * NullPointerException before any request is made. FilterOptions and BasePoi objects become JSON
 * strings through the shared Gson. Paired calls, such as the gesture marker and filter-option
 * methods, differ only by request string and one or two extra keys.
 */
package com.bravero.lqjs.liequnet.api;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.CityNameResult;
import com.bravero.lqjs.net.http.response.CityProductResult;
import com.bravero.lqjs.net.http.response.FilterOptionsResult;
import com.bravero.lqjs.net.http.response.GoodsResult;
import com.bravero.lqjs.net.http.response.NearbyFilterResult;
import com.bravero.lqjs.net.http.response.NearbyMarkResult;
import com.bravero.lqjs.net.http.response.NearbyResult;
import com.bravero.lqjs.net.http.response.SearchHotResult;
import com.bravero.lqjs.net.model.BasePoi;
import com.bravero.lqjs.net.model.FilterOptions;
import com.bravero.lqjs.net.model.NearbyLocationModel;
import com.bravero.ymsdk.net.GsonManager;
import com.bravero.ymsdk.net.callback.ResponseCallback;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

public class NearbyApis extends HttpApiBase {

    /**
     * 获取附近搜索热点，展示在搜索框内
     */
    public static void getNearByHotKey(ResponseCallbackImpl<SearchHotResult> callback) {
        BaseRequestParams params = new BaseRequestParams("nearby_search_hot");
        post(getBaseUrl(), params, callback);
    }

    /**
     * 获取城市名称
     */
    public static void getCityName(String city, ResponseCallbackImpl<CityNameResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_city_name");
        // The city string is passed as given. getHuaWeiCityName below asks for the same
        // CityNameResult from coordinates, under the different request string "get_cityname".
        params.put("city", city);
        post(getBaseUrl(), params, callback);
    }

    /**
     * 根据经纬度获取城市名称，坐标向下取整到一位小数
     */
    public static void getHuaWeiCityName(double longitude, double latitude, ResponseCallbackImpl<CityNameResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_cityname");
        // Coordinates are rounded down to one decimal and sent as strings. For example, 116.48
        // becomes 1164.8, then floor 1164, then 116.4, and is sent as "116.4". Math.floor goes
        // toward negative infinity, so a value such as -73.96 becomes -739.6, then -740, and is
        // sent as "-74.0", not "-73.9".
        params.put("lon", Double.toString(Math.floor(longitude * 10.0) / 10.0));
        params.put("lat", Double.toString(Math.floor(latitude * 10.0) / 10.0));
        post(getBaseUrl(), params, callback);
    }

    /**
     * 根据地区范围一级获取商品摘要
     *
     * @param city
     * @param count
     * @param last_id
     * @param currentTime
     */
    @Deprecated
    public static void requestNearby(NearbyLocationModel nearbyLocation, String city, int count, int last_id, Long currentTime, ResponseCallbackImpl<NearbyResult> callback) {
        // requestNearByWithouSeller sends these same location, city, time and paging keys. It adds
        // only isLocation, under a different request string, and returns NearbyFilterResult.
        BaseRequestParams params = new BaseRequestParams("get_nearby_result");
        params.put("longitude", nearbyLocation.getLongitude());
        params.put("latitude", nearbyLocation.getLatitude());
        params.put("city", city);
        params.put("last_id", last_id);
        // currentTime is a boxed Long passed straight to put, unlike the primitive long time taken
        // by requestCityProduct and requestMarkerByGestureTwo.
        params.put("time", currentTime);
        params.put("count", count);
        post(getBaseUrl(), params, callback);
    }


    /**
     * @param count
     * @param last_id
     * @param currentTime
     * @param isLocation
     */
    public static void requestNearByWithouSeller(NearbyLocationModel nearbyLocation, String city, int count, int last_id, Long currentTime, int isLocation, ResponseCallbackImpl<NearbyFilterResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_nearby_result_without_seller");
        params.put("longitude", nearbyLocation.getLongitude());
        params.put("latitude", nearbyLocation.getLatitude());
        params.put("city", city);
        params.put("last_id", last_id);
        params.put("time", currentTime);
        // isLocation is an int sent as is; this method does not check its value.
        params.put("isLocation", isLocation);
        params.put("count", count);
        post(getBaseUrl(), params, callback);
    }

    /**
     * 根据类id和关键字搜索
     *
     * @param lastid
     * @param keyWord
     * @param callback
     */
    public static void requestCitySearchTag(String keyWord, int lastid, int count, int searchType, NearbyLocationModel nearbyLocation, String city, FilterOptions options, ResponseCallbackImpl<GoodsResult> callback) {
        BaseRequestParams params = new BaseRequestParams("city_search_tag");
        params.put("last_id", lastid);
        // The arguments come in a different order from requestCityProduct: keyWord and lastid come
        // first and the location model later. Swapping the int arguments lastid, count and
        // searchType still compiles without error.
        params.put("key", keyWord);
        params.put("search_type", searchType);
        params.put("city", city);
        params.put("latitude", nearbyLocation.getLatitude());
        params.put("longitude", nearbyLocation.getLongitude());
        params.put("count", count);
        // filter_options is added only when options is non-null, so the request then lacks the key
        // instead of carrying a null value.
        if (options != null)
            params.put("filter_options", GsonManager.getGson().toJson(options));

        post(getBaseUrl(), params, callback);
    }

    /**
     * 根据自定义搜索搜索
     *
     * @param searchType 搜索商品，全部，用户
     * @param last_id
     * @param callback
     */
    public static void requestCityProduct(NearbyLocationModel nearbyLocation, String city, int count, int last_id, long time, int searchType, int isLocation, ResponseCallbackImpl<CityProductResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_city_product_result");
        params.put("longitude", nearbyLocation.getLongitude());
        params.put("latitude", nearbyLocation.getLatitude());
        params.put("city", city);
        params.put("last_id", last_id);
        params.put("time", time);
        params.put("isLocation", isLocation);
        params.put("count", count);
        // This sends the same location, city, time, isLocation and paging keys as
        // getProductsByFilter, plus search_type, and has no filter_options.
        params.put("search_type", searchType);
        post(getBaseUrl(), params, callback);
    }


    /**
     * 预处理地图信息
     * 根据城市或经纬度设定返回的类型
     *
     * @param longitude 经度
     * @param latitude  纬度
     * @param city      当前所在城市
     * @param callback
     */
    @Deprecated
    public static void requestMarkerByGesture(int refresh_level, String city, int type, double longitude, double latitude, double left_bottom_longitude, double left_bottom_latitude, double top_right_longitude, double top_right_latitude, float distance, float zoom, ResponseCallbackImpl<NearbyMarkResult> callback) {
        // requestMarkerByGestureTwo sends these same eleven keys plus "time", under
        // "get_markers_by_gesture_two".
        BaseRequestParams params = new BaseRequestParams("get_markers_by_gesture");
        params.put("refresh_level", refresh_level);
        params.put("city", city);
        params.put("type", type);
        // The longitude and latitude arguments are the map centre and go under center_longitude
        // and center_latitude. The left-bottom and top-right corner pairs that follow give the
        // visible box.
        params.put("center_longitude", longitude);
        params.put("center_latitude", latitude);
        params.put("left_bottom_longitude", left_bottom_longitude);
        params.put("left_bottom_latitude", left_bottom_latitude);
        params.put("top_right_longitude", top_right_longitude);
        params.put("top_right_latitude", top_right_latitude);
        params.put("distance", distance);
        params.put("zoom", zoom);

        post(getBaseUrl(), params, callback);
    }

    /**
     * 预处理地图信息
     * 根据城市或经纬度设定返回的类型
     *
     * @param time      时间
     * @param longitude 经度
     * @param latitude  纬度
     * @param city      当前所在城市
     * @param callback
     */
    public static void requestMarkerByGestureTwo(int refresh_level, String city, int type, double longitude, double latitude, double left_bottom_longitude, double left_bottom_latitude, double top_right_longitude, double top_right_latitude, float distance, float zoom, long time, ResponseCallbackImpl<NearbyMarkResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_markers_by_gesture_two");
        params.put("refresh_level", refresh_level);
        params.put("city", city);
        params.put("type", type);
        params.put("center_longitude", longitude);
        params.put("center_latitude", latitude);
        params.put("left_bottom_longitude", left_bottom_longitude);
        params.put("left_bottom_latitude", left_bottom_latitude);
        params.put("top_right_longitude", top_right_longitude);
        params.put("top_right_latitude", top_right_latitude);
        params.put("distance", distance);
        params.put("zoom", zoom);
        params.put("time", time);
        post(getBaseUrl(), params, callback);
    }


    /**
     * 预处理地图信息
     * 根据城市或经纬度聚类信息
     *
     * @param city      当前所在城市
     * @param distance
     * @param nearbyLocation 经纬度及缩放级别
     * @param callback
     */
    public static void requestMarkerbyDistance(String city, float distance, NearbyLocationModel nearbyLocation, ResponseCallbackImpl<NearbyMarkResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_markers_by_distance");
        params.put("city", city);
        params.put("distance", distance);
        params.put("longitude", nearbyLocation.getLongitude());
        params.put("latitude", nearbyLocation.getLatitude());
        // Unlike the gesture calls, zoom is read from nearbyLocation instead of taken as its own
        // argument, so the model must carry the current zoom.
        params.put("zoom", nearbyLocation.getZoom());
        post(getBaseUrl(), params, callback);
    }

    /**
     * 分页获取地图信息
     * 根据点击聚类信息
     *
     * @param city           当前所在城市
     * @param level
     * @param nearbyLocation 按照当前经纬度和级别获取对应信息
     * @param time
     * @param callback
     */
    public static void requestMarkerByLevel(String city, int level, NearbyLocationModel nearbyLocation, String time, ResponseCallbackImpl<NearbyMarkResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_markers_by_level");
        params.put("city", city);
        params.put("level", level);
        params.put("longitude", nearbyLocation.getLongitude());
        params.put("latitude", nearbyLocation.getLatitude());
        // time is a String in this method, while the other methods here that send a time take it
        // as a number.
        params.put("time", time);
        post(getBaseUrl(), params, callback);
    }


    /**
     * 获取商品摘要
     * 根据点击标签
     *
     * @param poi      公共Poi
     * @param last_id  起始id
     * @param count    个数
     * @param callback
     */
    public static void requestProcuctsByMarker(BasePoi poi, float zoom, int count, int last_id, ResponseCallbackImpl<GoodsResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_products_by_marker");
        // The whole BasePoi is serialized to JSON under "poi", so every field Gson writes for it
        // is sent, not a single id.
        params.put("poi", GsonManager.getGson().toJson(poi));
        params.put("zoom", zoom);
        params.put("count", count);
        params.put("last_id", last_id);
        post(getBaseUrl(), params, callback);
    }


    /**
     * 多图显示商品列表
     * 根据点击图片
     *
     * @param product_id 商品id
     * @param user_id    用户id
     * @param count      个数
     * @param last_id    起始id
     * @param callback
     */
    public static void requestProductByUser(String product_id, String user_id, int count, int last_id, ResponseCallbackImpl<GoodsResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_products_by_user");
        params.put("product_id", product_id);
        params.put("user_id", user_id);
        // count comes before last_id in this argument list, as in requestNearby and
        // requestProcuctsByMarker, but after it in requestCitySearchTag.
        params.put("last_id", last_id);
        params.put("count", count);
        post(getBaseUrl(), params, callback);
    }

    /**
     * 获取附近筛选数据
     *
     * @param city
     * @param callback
     */
    public static void getNearbyFilterOptions(NearbyLocationModel nearbyLocation, String city, ResponseCallback<FilterOptionsResult> callback) {
        // This method takes the ResponseCallback type rather than the ResponseCallbackImpl used by
        // most methods here.
        BaseRequestParams params = new BaseRequestParams("nearby_filter_options");
        params.put("longitude", nearbyLocation.getLongitude());
        params.put("latitude", nearbyLocation.getLatitude());
        params.put("city", city);
        post(getBaseUrl(), params, callback);
    }

    /**
     * 获取筛选筛选数据
     * 根据商品类型获取筛选数据
     *
     * @param city     当前城市
     * @param key      商品分类
     * @param callback
     */
    public static void getNearbyFilterOptions_Two(String key, NearbyLocationModel nearbyLocation, String city, ResponseCallback<FilterOptionsResult> callback) {
        BaseRequestParams params = new BaseRequestParams("nearby_filter_options_two");
        // The product category key is the only addition over getNearbyFilterOptions. Both return
        // FilterOptionsResult under different request strings.
        params.put("key", key);
        params.put("longitude", nearbyLocation.getLongitude());
        params.put("latitude", nearbyLocation.getLatitude());
        params.put("city", city);
        post(getBaseUrl(), params, callback);
    }

    /**
     * 筛选启动摘要
     *
     * @param time
     * @param city
     * @param filterOptions
     * @param isLocation
     */
    public static void getProductsByFilter(long time, String city, NearbyLocationModel nearbyLocation, FilterOptions filterOptions, int last_id, int count, int isLocation, ResponseCallbackImpl<NearbyFilterResult> callback) {
        BaseRequestParams params = new BaseRequestParams("nearby_get_product_by_filter");
        params.put("time", time);
        params.put("longitude", nearbyLocation.getLongitude());
        params.put("latitude", nearbyLocation.getLatitude());
        params.put("city", city);
        params.put("isLocation", isLocation);
        // As in requestCitySearchTag, a null filterOptions leaves "filter_options" out. The
        // request then carries only the time, location, city, isLocation and paging keys.
        if (filterOptions != null) {
            params.put("filter_options", GsonManager.getGson().toJson(filterOptions));
        }
        params.put("last_id", last_id);
        params.put("count", count);
        post(getBaseUrl(), params, callback);
    }

}
