package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.GoodsResult;
import com.bravero.lqjs.net.model.NearbyLocationModel;
import com.bravero.lqjs.ui.widget.NearbyFilterPopupWindow;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

/**
 * Same-city goods for a keyword from SearchActivity in nearby mode, 20 a page, sorted by distance
 * (located city) or overall score (chosen city), price or time, and narrowed by the nearby filter
 * popup. A non-empty result returns RESULT_OK so SearchActivity keeps the keyword.
 */
public class SearchNearbyResultActivity extends SearchNearbyBaseActivity {

    public static void startActivityForResult(Activity activity, String keyword, boolean fromCity,
                                              int requestCode, NearbyLocationModel location, String city) {
        activity.startActivityForResult(newIntent(activity, SearchNearbyResultActivity.class, keyword, fromCity,
                location, city), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_nearby_result);
        findViews(R.id.search_nearby_result_titlebar, R.id.search_orderby_all, R.id.search_orderby_price,
                R.id.search_orderby_date, R.id.search_nearby_result_listview, R.id.search_nearby_result_error,
                R.id.search_nearby_result_empty);
        setUp(new SearchNearbyResultCloseListener(this), new SearchNearbyResultSortListener(this),
                R.id.search_prices_Layout, "nearby_search", new SearchNearbyResultRefreshListener(this));
    }

    @Override
    ResponseCallbackImpl<GoodsResult> newGoodsCallback() {
        return new SearchNearbyResultResponseCallback(this);
    }

    @Override
    NearbyFilterPopupWindow.onFilterListener newFilterListener() {
        return new SearchNearbyResultFilterListener(this);
    }
}
