package com.bravero.lqjs.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.SearchApis;
import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.lqjs.ui.adapter.HotAdapter;
import com.bravero.ymsdk.net.HttpManager;

import java.util.ArrayList;

/**
 * Goods found for the keyword that SearchActivity sends under "key", 20 a page, sorted by the
 * overall score, the price (each tap flips the direction) or the update time. A non-empty result
 * for a keyword of at most 15 characters returns RESULT_OK, so SearchActivity keeps the keyword.
 */
public class SearchResultActivity extends BaseActivity {

    /**
     * code is the search_type sent with the request. PRICE_ONLY_DESC goes with "price_asc" and
     * PRICE_ONLY_ASC with "price_desc", as in CategoryResultActivity.
     */
    public enum ORDER_TYPES {
        ALL(0), // 综合
        PRICE_ONLY_DESC(1), // 价格低到高
        PRICE_ONLY_ASC(2), // 价格高到低
        DATE_ONLY(3); // 上架时间
        int code;

        ORDER_TYPES(int code) {
            this.code = code;
        }
    }

    PullToRefreshListView listView;
    HotAdapter adapter;
    TextView keywordView;
    TextView comprehensiveText;
    TextView priceText;
    TextView timeText;
    View errorView;
    View emptyView;

    ArrayList<BaseProduct> goodsList = new ArrayList<BaseProduct>();
    int pageOffset = 0;
    int pageSize = 20;
    boolean isLoading = false;
    /** True until the end-of-list footer has been added. */
    boolean footerPending = true;
    ORDER_TYPES orderType = ORDER_TYPES.ALL;
    String sortParam = "score_desc";
    /** 0 before the first price tap; 1 sorts the next tap ascending, 2 descending. */
    int priceOrder = 0;
    boolean isPriceSorting = false;
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        keyword = getIntent().getExtras() == null ? "" : getIntent().getExtras().getString("key", "");

        keywordView = (TextView) findViewById(R.id.search_result_keyword);
        comprehensiveText = (TextView) findViewById(R.id.comprehensive_text);
        priceText = (TextView) findViewById(R.id.price_text);
        timeText = (TextView) findViewById(R.id.time_text);
        listView = (PullToRefreshListView) findViewById(R.id.search_result_listview);
        errorView = findViewById(R.id.search_result_error);
        emptyView = findViewById(R.id.search_result_empty);
        keywordView.setText(keyword);

        SearchResultBackClickListener backListener = new SearchResultBackClickListener(this);
        findViewById(R.id.search_result_back).setOnClickListener(backListener);
        keywordView.setOnClickListener(backListener);
        SearchSortClickListener sortListener = new SearchSortClickListener(this);
        findViewById(R.id.comprehensive_linearlayout).setOnClickListener(sortListener);
        findViewById(R.id.price_linearlayout).setOnClickListener(sortListener);
        priceText.setOnClickListener(sortListener);
        findViewById(R.id.time_linearlayout).setOnClickListener(sortListener);
        // The error page reloads the first page when tapped.
        errorView.setOnClickListener(sortListener);

        adapter = new HotAdapter(this, "search", null, null, null, sortParam, null, null);
        adapter.setProducts(goodsList);
        listView.setShowIndicator(false);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        listView.setOnRefreshListener(new SearchResultRefreshListener(this));
        loadGoods(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HttpManager.cancelRequests(this, true);
    }

    /**
     * Requests the page at pageOffset with the current sort; showLoading shows the progress.
     * Nothing is sent while another page is loading, except a new first page.
     */
    final void loadGoods(boolean showLoading) {
        if (isLoading && pageOffset != 0) {
            listView.onRefreshComplete();
            return;
        }
        isLoading = true;
        if (showLoading) {
            showLoadingProgress();
        }
        SearchApis.searchProductByKey_Two(keyword, pageOffset, pageSize, orderType.code, null,
                new SearchResultGoodsCallback(this));
    }
}
