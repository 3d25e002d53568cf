/*
 * Turns a map location or an AMap POI id into a BasePoi by calling the AMap POI search service.
 * The two blocking getPoi overloads differ in lookup: one searches around a LocModel, the other
 * fetches details for a known id. Both copy the same eleven fields into a new BasePoi and return
 * null when the lookup fails. getPoiAsync runs the nearby search without blocking and hands the
 * result to a PoiSearchCallbackAdapter that wraps the caller's listener. All three build the same
 * query: an empty keyword plus a fixed pipe-separated category list.
 */
package com.bravero.lqjs.utility;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bravero.lqjs.net.model.BasePoi;
import com.bravero.ymsdk.location.LocModel;

public class PoiUtils {
	
	/**
	 * Implemented by callers of getPoiAsync, which wraps it in a PoiSearchCallbackAdapter so
	 * AMap's callback reaches it.
	 */
	public interface OnLQPoiSearchListener {
		void onPoiSearched(BasePoi poi);
	}
	
	/**
	 * 在handler线程里使用这个方法
	 */
	public static BasePoi getPoi(Context context, LocModel info) {
		PoiSearch.Query query = new PoiSearch.Query("", "写字楼|住宅|学校|道路", ""); 
		PoiSearch poiSearch = new PoiSearch(context, query);
		
		BasePoi basePoi = new BasePoi();
		// The nearby search covers a 1000-metre radius around the given latitude and longitude,
		// half the radius that getPoiAsync uses.
		poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(info.getLatitude(),
				info.getLongitude()), 1000, true));
		try {
			// searchPOI waits for the network reply, which is why the Javadoc requires a handler
			// thread rather than the UI thread.
			PoiResult poiResult = poiSearch.searchPOI();
			if (poiResult != null && poiResult.getPois().size() > 0) {
				// Only the first POI of the result page is kept; any others returned within the
				// radius are ignored.
				PoiItem first = poiResult.getPois().get(0);
				basePoi.id = first.getPoiId();
				basePoi.setAdCode(first.getAdCode());
				basePoi.setAdName(first.getAdName());
				basePoi.setCityCode(first.getCityCode());
				basePoi.setCityName(first.getCityName());
				basePoi.setLatitude(first.getLatLonPoint().getLatitude());
				basePoi.setLongitude(first.getLatLonPoint().getLongitude());
				basePoi.setProvinceCode(first.getProvinceCode());
				basePoi.setProvinceName(first.getProvinceName());
				basePoi.setSnippet(first.getSnippet());
				basePoi.setTitle(first.getTitle());
				return basePoi;
			}
		} catch (AMapException e) {
			e.printStackTrace();
		}
		// Reached both when AMap throws and when no POI lies in range, so callers must check for
		// null.
		return null;
	}
	
	public static BasePoi getPoi(Context context, String poiId) {
		PoiSearch.Query query = new PoiSearch.Query("", "写字楼|住宅|学校|道路", ""); 
		PoiSearch poiSearch = new PoiSearch(context, query);
		
		BasePoi basePoi = new BasePoi();
		try {
			PoiItemDetail detail = poiSearch.searchPOIDetail(poiId);
			// The id comes from the argument rather than from the detail result.
			basePoi.id = poiId;
			basePoi.setAdCode(detail.getAdCode());
			basePoi.setAdName(detail.getAdName());
			basePoi.setCityCode(detail.getCityCode());
			basePoi.setCityName(detail.getCityName());
			basePoi.setLatitude(detail.getLatLonPoint().getLatitude());
			basePoi.setLongitude(detail.getLatLonPoint().getLongitude());
			basePoi.setProvinceCode(detail.getProvinceCode());
			basePoi.setProvinceName(detail.getProvinceName());
			basePoi.setSnippet(detail.getSnippet());
			basePoi.setTitle(detail.getTitle());
		} catch (AMapException e) {
			// On an AMapException the half-filled object is dropped and the caller gets null.
			basePoi = null;
			e.printStackTrace();
		}
		return basePoi;
	}
	
	/**
	 * 在aync线程里回调
	 */
	public static void getPoiAsync(Context context, LocModel info, OnLQPoiSearchListener poiSearchListener) {
		PoiSearch.Query query = new PoiSearch.Query("", "写字楼|住宅|学校|道路", ""); 
		// A page size of 2 limits the async search to at most two results within a 2000-metre
		// radius.
		query.setPageSize(2);
		PoiSearch poiSearch = new PoiSearch(context, query);
		
		poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(info.getLatitude(),
				info.getLongitude()), 2000, true));//设置周边搜索的中心点以及半径
		poiSearch.setOnPoiSearchListener(new PoiSearchCallbackAdapter(poiSearchListener));
		// Returns at once; the listener runs later, when AMap delivers the search result to the
		// adapter.
		poiSearch.searchPOIAsyn();
	}
}
