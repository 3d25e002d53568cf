/*
 * Product list for a single label, with sort tabs, a filter popup, an ad header and paged loading.
 * onCreate builds the views and title bar, attaches listeners, then reads the Label extra, whose
 * name and id drive the first request. requestGoods asks IdleApis for one page using labelId,
 * page, cursor, the order code and the filter options, and SearchGoodsCallback receives the reply.
 * page, cursor, hasMore and loadingMore are the paging state shared with onScroll, which calls
 * onPreLoad near the end of the list. Choosing a filter resets to page 0 and reloads.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.IdleApis;
import com.bravero.lqjs.net.http.response.GoodsResult;
import com.bravero.lqjs.net.model.AdPosition;
import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.lqjs.net.model.FilterOptions;
import com.bravero.lqjs.net.model.Label;
import com.bravero.lqjs.ui.adapter.HotAdapter;
import com.bravero.lqjs.ui.widget.AdPositionImageView;
import com.bravero.lqjs.ui.widget.FilterPopupWindow;
import com.bravero.lqjs.ui.widget.FilterPopupWindow.FilterType;
import com.bravero.lqjs.ui.widget.SearchFilterPopupWindow;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.net.HttpManager;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.DeviceInfoUtils;
import com.bravero.ymsdk.utility.YmAnalysisUtils;

import java.util.ArrayList;

public class SearchLabelResultActivity extends BaseActivity implements
        View.OnClickListener, AbsListView.OnScrollListener,
        SearchFilterPopupWindow.onFilterListener {
    private View backToTopView;
    HotAdapter adapter;
    private TextView filterButton;
    LinearLayout filterLayout;
    LinearLayout emptyLayout;
    PullToRefreshListView listView;
    private AdPositionImageView adImageView;
    private View headerView;
    private YmTitleBar titleBar;
    private String labelName;

    TextView sortSalesView;
    private LinearLayout sortLayout;
    TextView sortDefaultView;
    TextView sortPriceView;

    private Label label;
    private String labelId;

    /**
     * onPreLoad asks for another page only while this is true.
     */
    boolean hasMore = true;
    /**
     * Rows left below the visible ones at which a preload fires; set to 8 in initLabelAndList.
     */
    private int preloadLineNum = 0;
    /**
     * Page 0 means a fresh list: requestGoods then resets cursor and shows the loading dialog.
     */
    int page = 0;
    private FilterPopupWindow filterPopup;
    int pageSize = 20;
    ArrayList<BaseProduct> products = new ArrayList<BaseProduct>();
    boolean loadingMore = false;
    /**
     * First visible row at the previous onScroll, used to detect downward scrolling.
     */
    private int lastFirstVisible = 0;
    public enum ORDER_TYPES {
        /**
         * code is the number sent to IdleApis as the order type.
         */
        ALL(1), PRICE_ONLY_DESC(2), PRICE_ONLY_ASC(3), DATE_ONLY(4);
        ORDER_TYPES(int code) {
            this.code = code;
        }

        int code;
    }

    ORDER_TYPES orderType = ORDER_TYPES.ALL;
    boolean orderChanged = false;
    long cursor = 0;
    FilterOptions filterOptions;
    String sortOrder = "score_desc";
    int priceSortState = 0;
    View loadingView;

    private View.OnClickListener tabClickListener = new SearchOrderClickListener(
            this);

    @SuppressLint({ "InflateParams", "ResourceAsColor" })
    private void initViews() {
        LayoutInflater.from(this).inflate(R.layout.activity_label_list, null,
                false);
        // This header holds the ad image and is added to the list before initLabelAndList sets the
        // adapter.
        headerView = LayoutInflater.from(this).inflate(
                R.layout.home_fragment_list_header, null);
        titleBar = (YmTitleBar) findViewById(R.id.titlebar_act_commodity_light);
        listView = (PullToRefreshListView) findViewById(R.id.lv_label_list);
        listView.getRefreshableView().addHeaderView(headerView);
        adImageView = (AdPositionImageView) headerView
                .findViewById(R.id.label_ad_position);
        backToTopView = findViewById(R.id.back_to_top);
        filterLayout = (LinearLayout) findViewById(R.id.suggest_layout);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        filterButton = (TextView) findViewById(R.id.btn_cancel);
        //排序项
        sortDefaultView = (TextView) this.findViewById(R.id.sort_default);
        sortDefaultView.setOnClickListener(tabClickListener);
        sortSalesView = (TextView) this.findViewById(R.id.sort_sales);
        sortSalesView.setOnClickListener(tabClickListener);
        sortLayout = (LinearLayout) this.findViewById(R.id.sort_price_layout);
        sortLayout.setOnClickListener(tabClickListener);
        sortPriceView = (TextView) this.findViewById(R.id.sort_price);
        sortPriceView.setOnClickListener(tabClickListener);
        //头部项
        titleBar.setLeftVisiable(View.VISIBLE);
        titleBar.setRightVisible(View.VISIBLE);
        titleBar.setTitleColor(R.color.title_text_black);
        titleBar.setLeftDrawable(R.drawable.iconfont_left_back);
        titleBar.setBackgroundColor(this.getResources().getColor(R.color.contents_root_selected));
        titleBar.setRightText("筛选");
        titleBar.setRightTextColor(R.color.title_text_black);
        titleBar.setRightMargins(0, 0, 10, 0);
        //筛选
        titleBar.setRightBtnListener(new SearchRetryClickListener(this));
        titleBar.setLeftBtnListener(new SearchBackClickListener(this));
    }

    private void setListeners() {
        filterButton.setOnClickListener(this);
        backToTopView.setOnClickListener(this);
        listView.setOnRefreshListener(new SearchRefreshListener(this));
    }

    private void initLabelAndList() {
        // Needs the "label" extra that startActivity puts in; without it label is null and the
        // getters below throw.
        label = (Label) getIntent().getSerializableExtra("label");
        labelName = label.getLabelName();
        labelId = label.getId();
        //设定抬头的值.
        titleBar.setTitle(labelName);
        listView.setShowIndicator(false);
        // PauseOnScrollListener pauses image loading during scroll and fling and forwards scroll
        // events to this activity, so onScroll still runs.
        listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader
                .getInstance(), true, true, this));
        adapter = new HotAdapter(this, "global_tag", null, null,
                labelName, this.sortOrder, filterOptions, null);
        // The first request is sent before the adapter is attached; setProducts gets the products
        // field, which onFilterSelecter clears in place.
        requestGoods();
        adapter.setProducts(products);
        setPreloadLineNum(8);
        listView.setAdapter(adapter);
    }

    final void requestGoods() {
        // Example: after a filter change page is 0, so cursor goes back to 0 and the loading
        // dialog shows; later pages keep the cursor left by earlier replies.
        if (page == 0) {
            cursor = 0;
            this.showLoadingProgress();
        }
        // The order code comes from orderType; for example PRICE_ONLY_ASC sends 3.
        IdleApis.requestGetSearchLabelList(labelId, pageSize,
                page, cursor, this.labelName, this.orderType.code,
                filterOptions, goodsCallback);
    }

    public static void startActivity(Context context, Label label) {
        Intent intent = new Intent(context,
                SearchLabelResultActivity.class);
        intent.putExtra("label", label);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.back_to_top:
            YmAnalysisUtils.customEventWithLable(this, "67", "回顶部");
            listView.getRefreshableView().setSelection(0);
            break;
        case R.id.iv_right:
            showFilterPopup();
            break;
        case R.id.iv_left:
            this.finish();
            break;
        default:
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label);
        initViews();
        setListeners();
        initLabelAndList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels this activity's pending requests so goodsCallback does not act on a destroyed
        // screen.
        HttpManager.cancelRequests(this, true);
    }

    @SuppressLint("InflateParams")
    ResponseCallbackImpl<GoodsResult> goodsCallback = new SearchGoodsCallback(
            this);

    @Override
    public void onFilterReset() {
    }

    Runnable preLoadTask = new SearchRefreshCompleteRunnable(this);

    /**
     * Allows one load at a time: loadingMore blocks further calls until it is cleared, and hasMore
     * stops them after the last page.
     */
    public void onPreLoad() {
        if (!loadingMore && hasMore) {
            loadingMore = true;
            requestGoods();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // The back-to-top button appears once the lowest visible row passes position 10, counting
        // the header row.
        if (firstVisibleItem + visibleItemCount > 10) {
            backToTopView.setVisibility(View.VISIBLE);
        } else {
            backToTopView.setVisibility(View.GONE);
        }
        // Only downward scrolls count. Example: 30 rows in total, first visible 15 and 8 visible
        // leaves 7 rows below, which is within 8, so a preload runs; with 0 rows left nothing is
        // requested.
        if (this.lastFirstVisible < firstVisibleItem) {
            int lastLoadItemCount = totalItemCount
                    - (firstVisibleItem + visibleItemCount);
            if (lastLoadItemCount > 0
                    && lastLoadItemCount <= preloadLineNum) {
                onPreLoad();
            }
        }
        lastFirstVisible = firstVisibleItem;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public void setPreloadLineNum(int preLoadLineNumber) {
        preloadLineNum = preLoadLineNumber;
    }

    @Override
    public void onFilterSelecter(FilterOptions filterOptions) {
        // Goes back to the first page and empties the list in place, then reattaches the adapter
        // and reloads with the new options.
        this.page = 0;
        this.filterOptions = filterOptions;
        this.products.clear();
        adapter.setOptions(filterOptions);
        listView.setAdapter(adapter);
        this.requestGoods();
    }

    final void showFilterPopup() {
        // The popup is created once and reused, but its listener is set again on every show.
        if (this.filterPopup == null) {
            filterPopup = new FilterPopupWindow(this,
                    FilterType.HOME, labelName, 0);
        }
        filterPopup.setOnFilterListener(new SearchFilterListener(this));
        filterPopup.showAsDropDown(titleBar, 0, 0);
    }

    void showAdPosition(AdPosition ad) {
        // The ad is sized to the full screen width.
        adImageView.setAdPosition(ad, DeviceInfoUtils.getScreenWidth(this));
        //display name: 直接写成首页标签
        adImageView.setEventLabel("首页标签");
    }
}
