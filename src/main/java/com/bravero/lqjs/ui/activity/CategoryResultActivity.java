/*
 * Shows the products of one category in a pull-to-refresh list with an ad header, and lets the
 * user re-sort and filter them. onCreate finds the views and sets up the title bar, then initData
 * reads the category from the intent, builds the adapter and requests the first page. Each
 * sort-tab click in onClick and each filter pick in onFilterSelecter updates the shared state
 * (orderType, filterOptions, pageIndex) and calls loadProducts again from page 0. onScroll asks
 * for the next page through onPreLoad when few rows remain below the screen, and productCallback
 * receives every response.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.ProductApis;
import com.bravero.lqjs.net.http.response.GoodsResult;
import com.bravero.lqjs.net.model.AdPosition;
import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.lqjs.net.model.Category;
import com.bravero.lqjs.net.model.FilterOptions;
import com.bravero.lqjs.ui.adapter.HotAdapter;
import com.bravero.lqjs.ui.widget.AdPositionImageView;
import com.bravero.lqjs.ui.widget.FilterPopupWindow;
import com.bravero.lqjs.ui.widget.FilterPopupWindow.FilterType;
import com.bravero.lqjs.ui.widget.FilterPopupWindow.onFilterListener;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.DeviceInfoUtils;
import com.bravero.ymsdk.utility.YmAnalysisUtils;

import java.util.ArrayList;

public class CategoryResultActivity extends BaseActivity implements
		View.OnClickListener, AbsListView.OnScrollListener, onFilterListener {

	/**
	 * Per instance. initData sets it from the "category" extra of the intent.
	 */
	private Category category;

	PullToRefreshListView listView;

	/**
	 * Header row that holds adImage; it is added to the list before initData sets the adapter.
	 */
	private View adHeaderView;
	private AdPositionImageView adImage;

	/**
	 * onScroll shows it once the last visible position passes 10 and hides it otherwise; its click
	 * goes to ScrollToTopClickListener.
	 */
	private View scrollTopButton;

	private TextView synthesizeText;
	private LinearLayout priceLayout;
	private TextView priceText;
	private TextView timeText;

	private TextView filterText;

	private YmTitleBar titleBar;

	LinearLayout tabLayout;

	LinearLayout filterLayout;

	/**
	 * Created on the first showFilterPopup and reused afterwards, so it keeps the category and
	 * pageNumber it was built with.
	 */
	private FilterPopupWindow filterWindow;

	/**
	 * Per instance, set by initData from the "pageNumber" extra. Reset to 1 for the "全部" category.
	 * It is sent with every product request, and the filter popup gets pageNumber + 1.
	 */
	private int pageNumber = 1;

	HotAdapter adapter;
	ArrayList<BaseProduct> products;
	private FilterOptions filterOptions;

	int pageSize = 20;
	/**
	 * Page to request, counted from 0 with pageSize rows each. onClick and onFilterSelecter set it
	 * back to 0 to start over, and 0 also makes loadProducts show the loading indicator.
	 */
	int pageIndex = 0;

	/**
	 * onPreLoad asks for another page only while this is true.
	 */
	private boolean hasMore = true;

	/**
	 * How many rows may remain below the last visible one for onScroll to preload; initData sets
	 * it to 8.
	 */
	private int preloadLineNum = 0;

	/**
	 * Set by onPreLoad before it requests a page; while it is true, onPreLoad starts no further
	 * request.
	 */
	boolean loadingMore = false;

	/**
	 * First visible position from the previous onScroll call, compared with the current one to
	 * detect downward scrolling.
	 */
	private int lastFirstVisible = 0;

	/**
	 * True only while the price tab was the last sort tab clicked; the other tabs use it to undo
	 * the step that click made to priceSortState.
	 */
	private boolean priceToggled = false;
	boolean isInitialOrder = true;

	public enum ORDER_TYPES {
		ALL(0), // 综合
		PRICE_ONLY_DESC(1), // 价格低到高
		PRICE_ONLY_ASC(2), // 价格高到低
		DATE_ONLY(3); // 上架时间
		/**
		 * Value loadProducts sends as the order argument of the product request; orderBy is not
		 * part of that request.
		 */
		int code;
		ORDER_TYPES(int code) {
			this.code = code;
		}
	}

	/**
	 * Current sort; it also tells the other tabs which plain price arrow to put back when leaving
	 * a price sort.
	 */
	private ORDER_TYPES orderType = ORDER_TYPES.ALL;

	/**
	 * Puts cat and ageIndex in the intent, so each launched screen keeps its own values.
	 */
	public static void startActivity(Context from, Category cat, int ageIndex) {
		Intent intent = new Intent(from, CategoryResultActivity.class);
		intent.putExtra("category", cat);
		intent.putExtra("pageNumber", ageIndex);
		from.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initViews and initTitleBar must run before initData, which uses listView and titleBar
		// and starts the first load.
		setContentView(R.layout.activity_category_result);
		initViews();
		initTitleBar();
		initData();

		YmAnalysisUtils.customEventWithLable(this, "25","类目结果页");
	}

	private void initData() {
		category = (Category) getIntent().getSerializableExtra("category");
		pageNumber = getIntent().getIntExtra("pageNumber", pageNumber);
		// filterOptions is still null here, and orderBy is passed as its current string, so later
		// assignments to the field do not change what the adapter was given.
		adapter = new HotAdapter(CategoryResultActivity.this, "navigate", null,
				null, null, orderBy,filterOptions,null);

		// Requires the category extra; without it category is null and this line throws. A "全部"
		// entry stands for a whole parent category, so its title and adapter id come from the
		// parent.
		if (category.name.equals("全部")) {
			titleBar.setTitle(category.getParentName());
			adapter.setCategoryId(category.getParentId());
			pageNumber = 1;
		}
		else {
			titleBar.setTitle(category.name);
			adapter.setCategoryId(category.id);
		}

		listView.setAdapter(adapter);
		listView.setShowIndicator(false);
		// PauseOnScrollListener pauses image loading while the list scrolls or flings and forwards
		// the scroll events to this activity's onScroll.
		listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true, this));
		setPreloadLineNum(8);

		loadProducts();
		listView.setOnRefreshListener(new PullRefreshListener(this));
	}
	// next price order on click: 0 or 1 ascending, 2 descending
	private int priceSortState=0;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.products_order_synthesize: // 综合
			YmAnalysisUtils.customEventWithLable(this, "28","综合");
			orderBy = "score_desc";
			synthesizeText.setTextColor(getResources().getColor(
					R.color.search_type));
			priceText.setTextColor(getResources().getColor(
					R.color.common_color_text_black_dark));
			timeText.setTextColor(getResources().getColor(
					R.color.common_color_text_black_dark));
			// Leaving a price sort swaps the highlighted price arrow for the plain one of the same
			// direction.
			if (orderType == ORDER_TYPES.PRICE_ONLY_DESC) {
				Drawable drawable = getResources().getDrawable(
						R.drawable.uniappraiseup);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				priceText.setCompoundDrawables(null, null, drawable, null);
			}
			
			else if (orderType == ORDER_TYPES.PRICE_ONLY_ASC) {
				Drawable drawable = getResources().getDrawable(
						R.drawable.uniappraisedown);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				priceText.setCompoundDrawables(null, null, drawable, null);
			}
			orderType = ORDER_TYPES.ALL;
			// Undoes the step the last price click made, so a later price click repeats the
			// direction last shown. Example: from state 0, price gives ascending and state 2; 综合
			// turns 2 into 1; price again gives ascending.
			if (priceToggled) {
				if (priceSortState == 1) {
					priceSortState = 2;
				}else if (priceSortState == 2) {
					priceSortState = 1;
				}
			}
			priceToggled = false;
			listView.getRefreshableView().setSelection(0);
			break;
		case R.id.products_order_price_text: // 价格
		case R.id.products_order_price_layout:
			YmAnalysisUtils.customEventWithLable(this, "28","价格");
			priceText.setTextColor(getResources().getColor(
					R.color.search_type));
			synthesizeText.setTextColor(getResources().getColor(
					R.color.common_color_text_black_dark));
			timeText.setTextColor(getResources().getColor(
					R.color.common_color_text_black_dark));
			// States 0 and 1 both give ascending price and move to 2; state 2 gives descending and
			// moves to 1, so repeated clicks alternate.
			if (priceSortState==1) {
				orderType = ORDER_TYPES.PRICE_ONLY_DESC;
				orderBy = "price_asc";
				Drawable drawable = getResources().getDrawable(
						R.drawable.uniappraiseuped);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				priceText.setCompoundDrawables(null, null, drawable, null);
				priceSortState = 2;
			}
			else if (priceSortState == 2) {
				orderBy = "price_desc";
				orderType = ORDER_TYPES.PRICE_ONLY_ASC;
				Drawable drawable = getResources().getDrawable(
						R.drawable.uniappraisedowned);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				priceText.setCompoundDrawables(null, null, drawable, null);
				priceSortState = 1;
			} else if (priceSortState == 0) {
				orderBy = "price_asc";
				orderType = ORDER_TYPES.PRICE_ONLY_DESC;
				Drawable drawable = getResources().getDrawable(
						R.drawable.uniappraiseuped);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				priceText.setCompoundDrawables(null, null, drawable, null);
				priceSortState = 2;
			}
			priceToggled = true;
			listView.getRefreshableView().setSelection(0);
			break;
		case R.id.products_order_time: // 上架时间
			orderBy = "updata_time_desc";

			YmAnalysisUtils.customEventWithLable(this, "28","时间");
			synthesizeText.setTextColor(getResources().getColor(
					R.color.common_color_text_black_dark));
			priceText.setTextColor(getResources().getColor(
					R.color.common_color_text_black_dark));
			timeText.setTextColor(getResources().getColor(
					R.color.search_type));
			if (orderType == ORDER_TYPES.PRICE_ONLY_DESC) {
				Drawable drawable = getResources().getDrawable(
						R.drawable.uniappraiseup);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				priceText.setCompoundDrawables(null, null, drawable, null);
			}else if (orderType == ORDER_TYPES.PRICE_ONLY_ASC) {
				Drawable drawable = getResources().getDrawable(
						R.drawable.uniappraisedown);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				priceText.setCompoundDrawables(null, null, drawable, null);
			}
			orderType = ORDER_TYPES.DATE_ONLY;
			if (priceToggled) {
				if (priceSortState == 1) {
					priceSortState = 2;
				}else if (priceSortState == 2) {
					priceSortState = 1;
				}
			}
			priceToggled = false;
			listView.getRefreshableView().setSelection(0);
			break;
		}
		
		// Runs for every click routed here, including filterText, which has no case above and so
		// only reloads page 0 with the current sort.
		pageIndex = 0;
		loadProducts();
	}

	private void initViews() {
		listView = (PullToRefreshListView) findViewById(R.id.category_result_list);
        adHeaderView = LayoutInflater.from(this).inflate(R.layout.activity_home_ad_layout, null);
        listView.getRefreshableView().addHeaderView(adHeaderView);

        adImage = (AdPositionImageView) adHeaderView.findViewById(R.id.img_activity);

		scrollTopButton = findViewById(R.id.common_scrolltop_button);

		priceText = (TextView) findViewById(R.id.products_order_price_text);
		priceLayout = (LinearLayout) findViewById(R.id.products_order_price_layout);

		synthesizeText = (TextView) findViewById(R.id.products_order_synthesize);
		timeText = (TextView) findViewById(R.id.products_order_time);
		
		tabLayout = (LinearLayout) findViewById(R.id.tabLayout);
		filterLayout = (LinearLayout) findViewById(R.id.products_classify);

		filterText = (TextView) findViewById(R.id.meuse_casting_price_text);

		synthesizeText.setOnClickListener(this);
		priceText.setOnClickListener(this);
		priceLayout.setOnClickListener(this);
		timeText.setOnClickListener(this);
		filterText.setOnClickListener(this);

		scrollTopButton.setOnClickListener(new ScrollToTopClickListener(this));
	}

	/**
	 * Sizes the ad to the screen width. The event label depends on whether the category is a "全部"
	 * entry and is not set when the category or its name is missing.
	 */
	void bindAdPosition(AdPosition ad) {
		adImage.setAdPosition(ad, DeviceInfoUtils.getScreenWidth(this));
		if( category !=null && !TextUtils.isEmpty(category.getName()) ) {
			if ("全部".equals(category.getName())) {
				adImage.setEventLabel("一级类目全部");
			} else {
				adImage.setEventLabel("二级类目结果");
			}
		}
	}

	/**
	 * Requests page pageIndex with the current pageNumber, category.id, filterOptions and
	 * orderType.code; the response goes to productCallback.
	 */
	final void loadProducts() {

        // show the loading indicator only when loading the first page
        if(pageIndex == 0) {
            showLoadingProgress();
        }

		ProductApis.getProductsByFilterTwo(pageNumber,category.id,filterOptions,pageIndex,
				pageSize, orderType.code, productCallback);
	}

    /**
     * Created along with the activity and shared by every call of loadProducts.
     */
    @SuppressLint("InflateParams")
    ResponseCallbackImpl<GoodsResult> productCallback = new GoodsResultCallback(this);

    /**
     * Initialized before onCreate runs, so initData passes "score_desc" to the adapter; onClick
     * keeps it in step with the chosen tab.
     */
    String orderBy = "score_desc";

	final void showFilterPopup() {
		YmAnalysisUtils.customEventWithLable(this, "32", "类目结果筛选");
		// Built only on the first call, with pageNumber + 1; the listener is set again after each
		// show.
		if (filterWindow == null) {
			filterWindow = new FilterPopupWindow(this,FilterType.CATEGORY, category.id,pageNumber+1);
		}
		filterWindow.showAsDropDown(titleBar, 0, 0);
		filterWindow.setOnFilterListener(this);
	}

	@Override
	public void onFilterSelecter(FilterOptions options) {
		this.filterOptions = options;
		// Going back to page 0 makes loadProducts fetch the first filtered page with the loading
		// indicator; the adapter is set on the list again after it gets the new options.
		pageIndex = 0;
		products.clear();
		adapter.setOptions(filterOptions);
		listView.setAdapter(adapter);
		loadProducts();
	}
	
	private void initTitleBar() {
		titleBar = (YmTitleBar) findViewById(R.id.appraise_titelBar);
		titleBar.setLeftVisiable(View.VISIBLE);
		titleBar.setLeftDrawable(R.drawable.back_btn_selector);
		titleBar.setRightVisible(View.VISIBLE);
		titleBar.setRightText("筛选");
		titleBar.setRightTextColor(R.color.common_color_main_orange);
		titleBar.setRightMargins(0f, 0f, 10f, 0f);
		titleBar.setTitle("类目");
		titleBar.setBackgroundResource(R.color.common_color_white);
		titleBar.setLeftBtnListener(new BackClickListener(this));
		titleBar.setRightBtnListener(new RefreshClickListener(this));
	}

	@Override
	public void onFilterReset() {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Counts list positions with headers included. For example, first visible 3 with 8 visible
		// gives 11, so the button shows.
		if (firstVisibleItem + visibleItemCount > 10) {
			scrollTopButton.setVisibility(View.VISIBLE);
		} else {
			scrollTopButton.setVisibility(View.GONE);
		}

		// Preloads only while scrolling down.
		if (lastFirstVisible < firstVisibleItem) {
			// Rows below the last visible one. Example: 45 rows, first visible 30 and 8 visible
			// give 7, which lies within 1..8, so onPreLoad runs; 0, at the very end, does not
			// trigger it.
			int lastPos = totalItemCount - (firstVisibleItem + visibleItemCount);
			if (lastPos > 0 && lastPos <= preloadLineNum) {
				onPreLoad();
			}
		}

		lastFirstVisible = firstVisibleItem;
	}
	
	public void onPreLoad() {
		// Does nothing while a request started here is still flagged or once hasMore is false.
		if (!loadingMore && hasMore) {
			loadingMore = true;
			loadProducts();
		}
		
	}

	public void setPreloadLineNum(int preloadLineNum) {
		this.preloadLineNum = preloadLineNum;
	}
}
