package com.bravero.lqjs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.NearbyApis;
import com.bravero.lqjs.net.http.response.GoodsResult;
import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.lqjs.net.model.FilterOptions;
import com.bravero.lqjs.net.model.NearbyLocationModel;
import com.bravero.lqjs.ui.adapter.HotAdapter;
import com.bravero.lqjs.ui.widget.NearbyFilterPopupWindow;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.net.HttpManager;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

import java.util.ArrayList;

/**
 * The part the two same-city goods screens share (SearchNearbyResultActivity for a keyword,
 * SearchNearbyTagsActivity for a hot tag): the extras "key", "falgCity", "location" and "city",
 * 20 goods a page, sorted by distance (located city) or overall score (chosen city), price or
 * time, and narrowed by the nearby filter popup. Each screen has its own layout ids, listeners
 * and response callback.
 */
public abstract class SearchNearbyBaseActivity extends BaseActivity implements View.OnClickListener {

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
    NearbyFilterPopupWindow filterPopup;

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

    /** The intent that opens the screen with the given extras. */
    static Intent newIntent(Context context, Class<? extends SearchNearbyBaseActivity> screen, String key,
                            boolean locationMode, NearbyLocationModel location, String city) {
        Intent intent = new Intent(context, screen);
        intent.putExtra("key", key);
        intent.putExtra("falgCity", locationMode);
        intent.putExtra("location", location);
        intent.putExtra("city", city);
        return intent;
    }

    /** The callback of one goods request. */
    abstract ResponseCallbackImpl<GoodsResult> newGoodsCallback();

    /** The listener the filter popup gets when it is built. */
    abstract NearbyFilterPopupWindow.onFilterListener newFilterListener();

    /**
     * Finds the title bar, the score, price and time tabs, the list and the error and empty pages
     * in the layout set before.
     */
    final void findViews(int titleBarId, int scoreId, int priceId, int timeId, int listId, int errorId, int emptyId) {
        titleBar = (YmTitleBar) findViewById(titleBarId);
        scoreView = (TextView) findViewById(scoreId);
        priceView = (TextView) findViewById(priceId);
        timeView = (TextView) findViewById(timeId);
        listView = (PullToRefreshListView) findViewById(listId);
        errorView = findViewById(errorId);
        emptyView = findViewById(emptyId);
    }

    /**
     * Reads the extras, wires the title bar, the sort tabs (pricesLayoutId: the layout around the
     * price tab) and the list with an adapter of the given kind, and loads the first page.
     */
    final void setUp(View.OnClickListener leftListener, View.OnClickListener sortListener, int pricesLayoutId,
                     String adapterKind, PullToRefreshBase.OnRefreshListener2<ListView> refreshListener) {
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

        titleBar.setTitle(keyword);
        titleBar.setLeftBtnListener(leftListener);
        titleBar.setRightVisible(View.VISIBLE);
        titleBar.setRightText(getString(R.string.nearby_filter));
        titleBar.setRightBtnListener(this);

        // The first tab sorts by distance around the located position, else by overall score.
        if (sortByDistance) {
            orderType = ORDER_TYPES.DISTANCE;
            scoreView.setText(R.string.sort_distance);
        }
        scoreView.setOnClickListener(sortListener);
        findViewById(pricesLayoutId).setOnClickListener(sortListener);
        priceView.setOnClickListener(sortListener);
        timeView.setOnClickListener(sortListener);
        // An unknown id only reloads the first page, so the error page retries.
        errorView.setOnClickListener(sortListener);

        adapter = new HotAdapter(this, adapterKind, null, null, city, sortField, filterOptions, null);
        adapter.setProducts(goodsList);
        listView.setShowIndicator(false);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        listView.setOnRefreshListener(refreshListener);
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
                filterOptions, newGoodsCallback());
    }

    /**
     * The title bar's filter button. The popup is built once with the filter in force and shown
     * under the title bar.
     */
    @Override
    public void onClick(View v) {
        if (filterPopup == null) {
            filterPopup = new NearbyFilterPopupWindow(this, keyword, location, city, filterOptions, sortByDistance);
            filterPopup.setOnFilterListener(newFilterListener());
        }
        filterPopup.showAsDropDown(titleBar);
    }
}
