/*
 * Shows the products of one banner in a pull-to-refresh list, with the banner image as the list
 * header. onCreate reads the Banner extra for name, id, enrolment and exercise flags, builds the
 * views and a HotAdapter over the products list, then loads the first page. Pages come through
 * requestData from three paths: pull-down reloads from page 0, while pull-up and scroll preloading
 * ask for pageIndex. BannerProductCallback gets the index and size of each request. onScroll also
 * shows a back-to-top button once more than ten rows reach the screen.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.BannerAPi;
import com.bravero.lqjs.net.model.AdPosition;
import com.bravero.lqjs.net.model.Banner;
import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.lqjs.ui.adapter.HotAdapter;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.lqjs.ui.widget.AdPositionImageView;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.utility.DeviceInfoUtils;
import com.bravero.ymsdk.utility.YmAnalysisUtils;

import java.util.ArrayList;

@SuppressLint("ResourceAsColor")
public class BannerProductActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener {

	PullToRefreshListView listView = null;
	private AdPositionImageView adPositionView;
	private View headerView;
	YmTitleBar titleBar;
	HotAdapter adapter;
	private View backToTopView;
	Banner banner;
	private String bannerName;
	private String bannerId;
	private boolean isEnrolled;
	private boolean isExercise;
	/**
	 * Page asked for by pull-up and preload. reloadProducts sets it to 0, and onCreate calls that
	 * before any other request.
	 */
	int pageIndex = 20;
	private int pageSize = 20;
	ArrayList<BaseProduct> products = new ArrayList<BaseProduct>();
	/**
	 * Set in onPreLoad to block a second preload while one is pending. It is not cleared in this
	 * class, so later preloads depend on the response handling to reset it.
	 */
	Boolean isPreloading = false;
	boolean loadingMore;
	/**
	 * Number of rows left below the visible ones at which a downward scroll starts a preload;
	 * onCreate sets it to 8.
	 */
	private int preloadLineNum = 0;
	/**
	 * First visible row from the previous onScroll call; it tells downward scrolls from upward
	 * ones.
	 */
	private int lastFirstVisible = 0;
	private NoDoubleClickListener clickListener = new BannerProductClickListener(this);

	/**
	 * Builds an AdPosition from the banner's id and images, sized to the screen width, and makes
	 * the header image not clickable. A null banner leaves the header empty.
	 */
	void bindBanner(Banner banner) {
		if (null != banner) {
			AdPosition ap = new AdPosition();
			ap.id = banner.getBannerId();
			ap.setImage(banner.getNewBannerImages());
			adPositionView.setAdPosition(ap, DeviceInfoUtils.getScreenWidth(this));
			adPositionView.setAdClickable(false);
		}
	}

	private void reloadProducts() {
		// Clears the list the adapter was given, then requests page 0.
		pageIndex = 0;
		products.clear();
		requestData(pageIndex, pageSize, bannerId);
	}

	/**
	 * This overload starts the page for a result with the caller's request code; the Context
	 * overload below starts it without one.
	 */
	public static void startActivity(Activity context, Banner banner, int requestCode) {
		Intent intent = new Intent(context, BannerProductActivity.class);
		Bundle args = new Bundle();
		args.putSerializable("banner", banner);
		intent.putExtras(args);
		context.startActivityForResult(intent, requestCode);
	}

	public static void startActivity(Context context, Banner banner) {
		Intent intent = new Intent(context, BannerProductActivity.class);
		Bundle args = new Bundle();
		args.putSerializable("banner", banner);
		intent.putExtras(args);
		context.startActivity(intent);
	}

	@SuppressLint("InflateParams")
	public void findViews() {
		listView = (PullToRefreshListView)findViewById(R.id.ptr_list_view);
		backToTopView = findViewById(R.id.back_to_top);
		titleBar = (YmTitleBar)findViewById(R.id.title_bar);
		titleBar.setTitleColor(R.color.title_color);
		titleBar.setRightVisible(View.GONE);
		titleBar.setLeftBtnListener(clickListener);
		titleBar.getLeftButton().setOnClickListener(clickListener);
		backToTopView.setOnClickListener(clickListener);
		// Inflated without a parent because it becomes a ListView header. It is added here, before
		// onCreate sets the adapter, which older Android versions require.
		headerView = LayoutInflater.from(this).inflate(R.layout.banner_header_view, null);
		adPositionView = (AdPositionImageView)headerView.findViewById(R.id.banner_image_view);
		listView.getRefreshableView().addHeaderView(headerView);
		if (!TextUtils.isEmpty(bannerName)) {
			titleBar.setTitle(bannerName);
		}
		titleBar.setRightBtnListener(new BannerProductBuyClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A RESULT_OK for request code 8889 opens enrolment for this banner.
		if (resultCode == Activity.RESULT_OK && requestCode == 8889) {
			EnrollActivity.startActivtiy(this, banner);
		}
	}

	@Override
	public void onClick(View v) {
		// Both checks run on every click. The left button finishes the page, and back_to_top jumps
		// to row 0, the header.
		if (v.equals(titleBar.getLeftButton())) {
			finish();
		}
		if (v.getId() == R.id.back_to_top) {
			YmAnalysisUtils.customEventWithLable(BannerProductActivity.this, "67", "回顶部");
			listView.getRefreshableView().setSelection(0);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.banner_product_activity);
		Bundle args = null;
		Intent intent = getIntent();
		if (null != intent) {
			args = intent.getExtras();
		}
		if (null != args) {
			banner = (Banner)args.getSerializable("banner");
			isEnrolled = banner.isEnroll;
		}
		bannerName = banner.bannerName;
		bannerId = banner.bannerId;
		isExercise = banner.isExercise;
		// findViews reads bannerName, so the extras must be read first.
		findViews();
		listView.setShowIndicator(false);
		listView.setOnRefreshListener(new BannerProductRefreshListener(this));
		adapter = new HotAdapter(this);
		listView.setAdapter(adapter);
		setPreloadLineNum(8);
		// PauseOnScrollListener pauses image loading during scroll and fling and passes scroll
		// events on to this activity, whose onScroll handles back-to-top and preloading.
		listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true, this));
		adapter.setProducts(products);
		// The right title button is offered only for banners the user is enrolled in.
		if (isEnrolled) {
			titleBar.setRightVisible(View.VISIBLE);
		} else {
			titleBar.setRightVisible(View.GONE);
		}
		reloadProducts();
	}

	public void onListPullDown(PullToRefreshBase<ListView> refreshView) {
		reloadProducts();
	}

	public void onListPullUp(PullToRefreshBase<ListView> refreshView) {
		requestData(pageIndex, pageSize, bannerId);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
		// The header counts as a row. Example: first visible row 5 with 7 rows on screen gives 12
		// > 10, so the button shows.
		if ((firstVisible + visibleCount) > 10) {
			backToTopView.setVisibility(View.VISIBLE);
		} else
			backToTopView.setVisibility(View.GONE);
		// preload the next page when scrolling down near the end of the list
		int num = totalCount - (firstVisible + visibleCount);
		if (lastFirstVisible < firstVisible && num > 0) {
			if (num <= preloadLineNum) {
				onPreLoad();
			}
		}
		lastFirstVisible = firstVisible;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public void onPreLoad() {
		// Only the first call passes until isPreloading is reset, so scrolling further does not
		// send duplicate requests.
		if (!isPreloading) {
			isPreloading = true;
			requestData(pageIndex, pageSize, bannerId);
		}
	}

	public void requestData(int index, int size, String bannerId) {
		// The index and size are passed to the callback together with this activity.
		BannerAPi.getBannerProducts(bannerId, index, size, isExercise, new BannerProductCallback(this, index, size));
	}

	public void setPreloadLineNum(int value) {
		this.preloadLineNum = value;
	}
}
