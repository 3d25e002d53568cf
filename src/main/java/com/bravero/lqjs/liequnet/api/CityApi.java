/*
 * Asks the server for nearby cities, sending no fields beyond the request name. Also asks for the
 * filter options of a city chosen by the caller, sending its tag name along with the given
 * coordinates.
 */
package com.bravero.lqjs.liequnet.api;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.CityResult;
import com.bravero.lqjs.net.http.response.FilterOptionsResult;
import com.bravero.lqjs.net.model.NearbyLocationModel;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

public class CityApi extends HttpApiBase {
    /**
     * 获取附近城市
     *
     * @param callback
     */
    public static void requestCity(ResponseCallbackImpl<CityResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_nearby_city");
        HttpApiBase.post(getBaseUrl(), params, callback);
    }

    public static void requestFilter(String tagName, NearbyLocationModel location, ResponseCallbackImpl<FilterOptionsResult> callback) {
        BaseRequestParams params = new BaseRequestParams("city_result_filter");
        // location must be non-null; its longitude and latitude are read from it and sent
        // alongside tagName under the key city.
        params.put("longitude", location.getLongitude());
        params.put("latitude", location.getLatitude());
        params.put("city", tagName);
        HttpApiBase.post(getBaseUrl(), params, callback);
    }
}
