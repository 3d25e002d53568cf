/*
 * Stand-in for the AMap SDK's PoiSearch: there is no AMap search service here, so every search
 * finds nothing. searchPOI answers an empty page, searchPOIAsyn hands an empty page with code 0
 * (success) to the listener on the main thread, and searchPOIDetail throws "not found".
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

/**
 * Keeps the query, bound and listener, but no search reads the query, page size or bound;
 * searchPOIAsyn takes whatever listener is set when it is called and, with none, posts nothing.
 */
public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemDetailSearched(PoiItemDetail detail, int rCode);
    }

    public static class Query {
        final String query;
        final String category;
        final String city;
        int pageSize = 20;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radiusInMeters;
        final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean distanceSort) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
            this.distanceSort = distanceSort;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public PoiResult searchPOI() throws AMapException {
        return new PoiResult(new ArrayList<PoiItem>());
    }

    public void searchPOIAsyn() {
        final OnPoiSearchListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    target.onPoiSearched(new PoiResult(new ArrayList<PoiItem>()), 0);
                }
            });
        }
    }

    public PoiItemDetail searchPOIDetail(String poiId) throws AMapException {
        throw new AMapException("未找到该地点: " + poiId, 1);
    }
}
