/*
 * Adds, deletes, lists and updates shipping addresses through signed posts. add and update check
 * required fields first; when the check fails they reach only an assert. With assertions disabled,
 * the JVM default, nothing is sent and the callback is never invoked. Optional location parts are
 * sent only when present, and the default flag is turned into "1" or "0".
 */
package com.bravero.lqjs.liequnet.api;

import android.text.TextUtils;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.AddressesResult;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.model.YMCtoCAddress;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

public class AddressApis extends HttpApiBase {
    public static void addAddress(YMCtoCAddress add,
            ResponseCallbackImpl<BaseResponse> callback) {
        // Name, address and phone number are required; province, city, district and postcode are
        // optional.
        if (add == null || add.name == null || add.address == null || add.phoneNumber == null) {
            assert false;
        } else {
            BaseRequestParams params = new BaseRequestParams("add_address");
            params.put("name", add.name);
            if (add.province != null && add.province.id != null) {
                params.put("province_id", add.province.id);
            }
            if (add.city != null && add.city.name != null) {
                params.put("city_id", add.city.id);
            }
            if (add.district != null && add.district.name != null) {
                params.put("district_id", add.district.id);
            }
            if (add.postcode != null) {
                params.put("postcode", add.postcode);
            }
            params.put("address", add.address);
            params.put("phone_number", add.phoneNumber);
            // The server field is default1; it takes the string "1" for a default address and "0"
            // otherwise.
            params.put("default1", add.isDefault ? "1" : "0");
            post(getBaseUrl(), params, callback);
        }
    }

    public static void removeAddress(String addressId,
            ResponseCallbackImpl<BaseResponse> callback) {
        // A null or empty id takes the same assert-only path, so no delete request goes out.
        if (TextUtils.isEmpty(addressId)) {
            assert false;
        } else {
            BaseRequestParams params = new BaseRequestParams("delete_address");
            params.put("address_id", addressId);
            post(getBaseUrl(), params, callback);
        }
    }

    /**
     * Sends nothing beyond the common fields; the list comes back only through the callback.
     */
    public static void requestAddresses(ResponseCallbackImpl<AddressesResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_address_list");
        post(getBaseUrl(), params, callback);
    }

    public static void updateAddress(YMCtoCAddress add,
            ResponseCallbackImpl<BaseResponse> callback) {
        // Same checks as addAddress plus a non-null id, which is sent as address_id to pick the
        // record to change.
        if (add == null || add.name == null || add.address == null || add.phoneNumber == null
                || add.id == null) {
            assert false;
        } else {
            BaseRequestParams params = new BaseRequestParams("update_address");
            params.put("name", add.name);
            if (add.province != null && add.province.id != null) {
                params.put("province_id", add.province.id);
            }
            if (add.city != null && add.city.name != null) {
                params.put("city_id", add.city.id);
            }
            if (add.district != null && add.district.name != null) {
                params.put("district_id", add.district.id);
            }
            if (add.postcode != null) {
                params.put("postcode", add.postcode);
            }
            params.put("address_id", add.id);
            params.put("address", add.address);
            params.put("phone_number", add.phoneNumber);
            params.put("default1", add.isDefault ? "1" : "0");
            post(getBaseUrl(), params, callback);
        }
    }
}
