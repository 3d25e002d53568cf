/*
 * Serves region data from two sources. A lazily created single instance holds a province map read
 * once from a bundled XML resource. The request methods post area commands whose callbacks receive
 * both the caller's callback and the request params. The lookup helpers read that instance's
 * provinces and areas list, and a null areas field gives a null or empty result. The first lookup
 * builds the instance and pays for the XML parse.
 */
package com.bravero.lqjs.liequnet.api;

import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import com.bravero.lqjs.R;
import com.bravero.lqjs.YmApp;
import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.liequnet.callback.AreaCallback;
import com.bravero.lqjs.liequnet.callback.LinkedAreaCallback;
import com.bravero.lqjs.net.http.response.AreaResult;
import com.bravero.lqjs.net.http.response.LinkedAreaResult;
import com.bravero.lqjs.net.model.Areas;
import com.bravero.lqjs.net.model.YMCtoCArea;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.net.http.RequestParams;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AreaApis extends HttpApiBase {
    /**
     * Created on the first getInstance call and kept in this static field afterwards.
     */
    private static AreaApis instance = null;

    private Areas areas;
    /**
     * Maps province id to name; the map is sorted by id because it is built as a TreeMap.
     */
    private Map<String, String> provinces;

    private AreaApis() {
        loadProvincesFromXml();
    }

    private static AreaApis getInstance() {
        if (instance == null) {
            instance = new AreaApis();
        }
        return instance;
    }

    private static AreaCallback createAreaCallback(ResponseCallbackImpl responseCallback,
            RequestParams params) {
        return new AreaCallback(params, responseCallback);
    }

    private static LinkedAreaCallback createLinkedAreaCallback(ResponseCallbackImpl responseCallback,
            RequestParams params) {
        return new LinkedAreaCallback(params, responseCallback);
    }

    /**
     * Walks the pull parser: an "entry" start tag stores its key attribute, and the next text
     * event pairs that key with the text as the province name. Key and text are cleared after
     * every text event, so text with no preceding entry key is skipped. A read or parse error is
     * printed, and whatever was read so far becomes the map.
     */
    private void loadProvincesFromXml() {
        XmlResourceParser map = YmApp.getInstance().getResources().getXml(R.xml.provinces);
        Map<String, String> tempMap = new TreeMap<String, String>();
        int eventType;
        String key = null, province = null;
        try {
            eventType = map.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    String name = map.getName();
                    if (name.equals("entry")) {
                        key = map.getAttributeValue(null, "key");
                    }
                } else if (eventType == XmlPullParser.TEXT) {
                    province = map.getText();
                    if (key != null && province != null) {
                        tempMap.put(key, province);
                    }
                    key = null;
                    province = null;
                }
                eventType = map.next();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
        // Runs after the try block, so the parser is closed even after a caught read or parse
        // error.
        map.close();
        provinces = tempMap;
    }

    /**
     * Returns a province only when exactly one name starts with the trimmed prefix. Zero or
     * several matches give null, as does an empty prefix after its assert; a null prefix throws at
     * trim.
     */
    public static YMCtoCArea completeProvince(String prefix) {
        YMCtoCArea result = null;
        prefix = prefix.trim();
        if (TextUtils.isEmpty(prefix)) {
            assert false;
        } else {
            int count = 0;
            Entry<String, String> candicateEntry = null;
            // The loop keeps the last match, so count is what tells a unique match from several.
            for (Entry<String, String> entry : getProvinces().entrySet()) {
                if (entry.getValue().startsWith(prefix)) {
                    count++;
                    candicateEntry = entry;
                }
            }
            if (count == 1) {
                result = new YMCtoCArea();
                result.name = candicateEntry.getValue();
                result.id = candicateEntry.getKey();
                // these province ids are replaced by their first city-level id
                switch (Integer.valueOf(result.id)) {
                    case 110000:
                        result.id = "110100";
                        break;
                    case 310000:
                        result.id = "310100";
                        break;
                    case 500000:
                        result.id = "500100";
                        break;
                    case 120000:
                        result.id = "120100";
                        break;
                }
            }
        }
        return result;
    }

    /**
     * A null id returns the stored areas unchanged. "0" returns every province from the XML map in
     * id order, and any other id returns the stored areas whose parentId equals it. For a non-null
     * id the result is always a new Areas, whose list is empty when nothing matches or nothing is
     * stored.
     */
    public static Areas findAreaById(String id) {
        Areas result = getAreas();
        if (id != null) {
            ArrayList<YMCtoCArea> areas = new ArrayList<YMCtoCArea>();
            if (id.equals("0")) {
                Map<String, String> provinces = getProvinces();
                for (Entry<String, String> provinceEntry : provinces.entrySet()) {
                    YMCtoCArea area = new YMCtoCArea();
                    area.id = provinceEntry.getKey();
                    area.name = provinceEntry.getValue();
                    areas.add(area);
                }
            } else {
                if (result != null && result.areas != null) {
                    for (YMCtoCArea area : result.areas) {
                        if (area.parentId.equals(id)) {
                            areas.add(area);
                        }
                    }
                }
            }
            result = new Areas();
            result.areas = areas;
        }
        return result;
    }
    
    /**
     * Matches on a substring, so the first area whose name contains the text wins even if a later
     * one matches exactly. Returns null when none matches or no areas are stored.
     */
    public static YMCtoCArea findAreaIdByName(String name) {
        Areas result = getAreas();
        if (result != null && result.areas != null) {
            for (YMCtoCArea area : result.areas) {
                if (area.name.contains(name)) {
                    return area;
                }
            }
        }
        return null;
    }

    /**
     * Exact id match, where the first hit wins; returns null when the id is absent or no areas are
     * stored.
     */
    public static String findAreaNameByid(String id) {
        Areas result = getAreas();
        if (result != null && result.areas != null) {
            for (YMCtoCArea area : result.areas) {
                if (area.id.equals(id)) {
                    return area.name;
                }
            }
        }
        return null;
    }

    public static Areas getAreas() {
        return getInstance().areas;
    }

    public static Map<String, String> getProvinces() {
        return getInstance().provinces;
    }

    /**
     * The params go into the AreaCallback as well as to post, so the callback holds the request
     * that produced the response.
     */
    public static void requestCity(String province, ResponseCallbackImpl<AreaResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_city");
        params.put("province_name", province);
        post(getBaseUrl(), params, createAreaCallback(callback, params));
    }

    public static void requestCityForAddress(String province_id, ResponseCallbackImpl<AreaResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_city_for_address");
        params.put("province_id", province_id);
        post(getBaseUrl(), params, createAreaCallback(callback, params));
    }

    public static void requestDistrict(String city, ResponseCallbackImpl<AreaResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_district");
        params.put("city_name", city);
        post(getBaseUrl(), params, createAreaCallback(callback, params));
    }

    public static void requestDistrictForAddress(String city_id, ResponseCallbackImpl<AreaResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_district_for_address");
        params.put("city_id", city_id);
        post(getBaseUrl(), params, createAreaCallback(callback, params));
    }

    /**
     * The linked-province commands use LinkedAreaCallback in the same way, with LinkedAreaResult
     * results.
     */
    public static void requestLinkedProvince(ResponseCallbackImpl<LinkedAreaResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_linked_province");
        post(getBaseUrl(), params, createLinkedAreaCallback(callback, params));
    }

    public static void requestLinkedProvinceForAddress(ResponseCallbackImpl<LinkedAreaResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_linked_province_for_address");
        post(getBaseUrl(), params, createLinkedAreaCallback(callback, params));
    }

    public static void requestProvince(ResponseCallbackImpl<AreaResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_province");
        post(getBaseUrl(), params, createAreaCallback(callback, params));
    }

    public static void requestProvinceForAddress(ResponseCallbackImpl<AreaResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_province_for_address");
        post(getBaseUrl(), params, createAreaCallback(callback, params));
    }
}
