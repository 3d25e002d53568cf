package com.bravero.lqjs.ui.activity;

import android.content.Context;
import android.os.Bundle;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.GoodsResult;
import com.bravero.lqjs.net.model.NearbyLocationModel;
import com.bravero.lqjs.ui.widget.NearbyFilterPopupWindow;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

/**
 * Same-city goods for a hot tag of NearbyCityFragment, 20 a page, sorted by distance (located
 * city) or overall score (chosen city), price or time, and narrowed by the nearby filter popup.
 */
public class SearchNearbyTagsActivity extends SearchNearbyBaseActivity {

    public static void startActivity(Context context, String tag, boolean isLocationMode,
                                     NearbyLocationModel location, String city) {
        context.startActivity(newIntent(context, SearchNearbyTagsActivity.class, tag, isLocationMode, location, city));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_nearby_tags);
        findViews(R.id.search_nearby_tags_titlebar, R.id.search_orderby_all_tag, R.id.search_orderby_price_tag,
                R.id.search_orderby_data_tag, R.id.search_nearby_tags_listview, R.id.search_nearby_tags_error,
                R.id.search_nearby_tags_empty);
        setUp(new SearchNearbyTagsBackListener(this), new SearchNearbyTagsSortListener(this),
                R.id.search_prices_Layout_tag, "nearby_tag", new SearchNearbyTagsRefreshListener(this));
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Back closes the filter popup when it is open, else the screen.
     */
    final void goBack() {
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
        } else {
            finish();
        }
    }

    @Override
    ResponseCallbackImpl<GoodsResult> newGoodsCallback() {
        return new SearchNearbyTagsResponseCallback(this);
    }

    @Override
    NearbyFilterPopupWindow.onFilterListener newFilterListener() {
        return new SearchNearbyTagsFilterListener(this);
    }
}
