package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.NearbyApis;
import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.lqjs.net.model.FilterOptions;
import com.bravero.lqjs.net.model.NearbyLocationModel;
import com.bravero.lqjs.ui.adapter.HotAdapter;
import com.bravero.lqjs.ui.widget.NearbyFilterPopupWindow;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.net.HttpManager;

import java.util.ArrayList;

/**
 * Same-city goods for a keyword from SearchActivity in nearby mode, 20 a page, sorted by distance
 * (located city) or overall score (chosen city), price or time, and narrowed by the nearby filter
 * popup. A non-empty result returns RESULT_OK so SearchActivity keeps the keyword.
 */
public class SearchNearbyResultActivity extends BaseActivity implements View.OnClickListener {

    /**
     * code is the search_type sent with the request. PRICE_ONLY_DESC goes with "price_asc" and
     * PRICE_ONLY_ASC with "price_desc".
     */
    public enum ORDER_TYPES {
        ALL(0), PRICE_ONLY_DESC(1), PRICE_ONLY_ASC(2), DATE_ONLY(3), DISTANCE(4);
        int code;

        ORDER_TYPES(int code) {
            this.code = code;
        }
    }

    PullToRefreshListView listView;
    HotAdapter adapter;
    TextView scoreView;
    TextView priceView;
    TextView timeView;
    View errorView;
    View emptyView;
    /** The end-of-list text, set when the footer is first added. */
    View footerView;
    private YmTitleBar titleBar;
    private NearbyFilterPopupWindow filterPopup;

    String keyword;
    private String city;
    private NearbyLocationModel location;
    /** True when the search runs around the located position, so the first tab sorts by distance. */
    boolean sortByDistance;
    ArrayList<BaseProduct> goodsList = new ArrayList<BaseProduct>();
    FilterOptions filterOptions;
    int pageOffset = 0;
    int pageSize = 20;
    boolean loading = false;
    ORDER_TYPES orderType = ORDER_TYPES.ALL;
    String sortField = "score_desc";
    /** 0 before the first price tap; 1 sorts the next tap ascending, 2 descending. */
    int priceState = 0;
    boolean priceSortActive = false;

    public static void startActivityForResult(Activity activity, String keyword, boolean fromCity,
                                              int requestCode, NearbyLocationModel location, String city) {
        Intent intent = new Intent(activity, SearchNearbyResultActivity.class);
        intent.putExtra("key", keyword);
        intent.putExtra("falgCity", fromCity);
        intent.putExtra("location", location);
        intent.putExtra("city", city);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_nearby_result);
        keyword = getIntent().getStringExtra("key");
        if (keyword == null) {
            keyword = "";
        }
        city = getIntent().getStringExtra("city");
        sortByDistance = getIntent().getBooleanExtra("falgCity", false);
        location = (NearbyLocationModel) getIntent().getSerializableExtra("location");
        if (location == null) {
            location = new NearbyLocationModel();
        }

        titleBar = (YmTitleBar) findViewById(R.id.search_nearby_result_titlebar);
        titleBar.setTitle(keyword);
        titleBar.setLeftBtnListener(new SearchNearbyResultCloseListener(this));
        titleBar.setRightVisible(View.VISIBLE);
        titleBar.setRightText(getString(R.string.nearby_filter));
        titleBar.setRightBtnListener(this);
        scoreView = (TextView) findViewById(R.id.search_orderby_all);
        priceView = (TextView) findViewById(R.id.search_orderby_price);
        timeView = (TextView) findViewById(R.id.search_orderby_date);
        listView = (PullToRefreshListView) findViewById(R.id.search_nearby_result_listview);
        errorView = findViewById(R.id.search_nearby_result_error);
        emptyView = findViewById(R.id.search_nearby_result_empty);

        // The first tab sorts by distance around the located position, else by overall score.
        if (sortByDistance) {
            orderType = ORDER_TYPES.DISTANCE;
            scoreView.setText(R.string.sort_distance);
        }
        SearchNearbyResultSortListener sortListener = new SearchNearbyResultSortListener(this);
        scoreView.setOnClickListener(sortListener);
        findViewById(R.id.search_prices_Layout).setOnClickListener(sortListener);
        priceView.setOnClickListener(sortListener);
        timeView.setOnClickListener(sortListener);
        // An unknown id only reloads the first page, so the error page retries.
        errorView.setOnClickListener(sortListener);

        adapter = new HotAdapter(this, "nearby_search", null, null, city, sortField, filterOptions, null);
        adapter.setProducts(goodsList);
        listView.setShowIndicator(false);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        listView.setOnRefreshListener(new SearchNearbyResultRefreshListener(this));
        showLoadingProgress();
        loadGoods();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HttpManager.cancelRequests(this, true);
    }

    /**
     * Requests the page at pageOffset in the city with the current sort and filter. A next page
     * waits while another is loading; a first page always goes out.
     */
    final void loadGoods() {
        if (loading && pageOffset != 0) {
            listView.onRefreshComplete();
            return;
        }
        loading = true;
        NearbyApis.requestCitySearchTag(keyword, pageOffset, pageSize, orderType.code, location, city,
                filterOptions, new SearchNearbyResultResponseCallback(this));
    }

    /**
     * The title bar's filter button. The popup is built once with the filter in force and shown
     * under the title bar.
     */
    @Override
    public void onClick(View v) {
        if (filterPopup == null) {
            filterPopup = new NearbyFilterPopupWindow(this, keyword, location, city, filterOptions, sortByDistance);
            filterPopup.setOnFilterListener(new SearchNearbyResultFilterListener(this));
        }
        filterPopup.showAsDropDown(titleBar);
    }
}
