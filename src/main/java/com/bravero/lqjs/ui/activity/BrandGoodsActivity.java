/*
 * Shows one brand's products with endless scrolling, a back-to-top button and an expandable brand
 * description. onCreate runs initTitleBar, findViews, bindListeners and setupAdapter in that
 * order; the last creates the HotAdapter and requests the first page through productCallback.
 * Scrolling shows the back-to-top button once more than ten rows are reached and asks for more
 * products near the bottom. loadingMore stops a second request while it is set.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.ProductApis;
import com.bravero.lqjs.net.http.response.GoodsResult;
import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.lqjs.net.model.Brand;
import com.bravero.lqjs.ui.adapter.HotAdapter;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmAnalysisUtils;
import com.bravero.ymsdk.widget.image.WebImageView;

import java.util.ArrayList;

/**
 * Lists the goods of a brand.
 * 
 */
public class BrandGoodsActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener {
	private View backToTopView;

	private WebImageView brandLogo;
	private TextView brandNameText;
	private TextView descriptionText;
	private TextView expandToggle;
	PullToRefreshListView listView;
	TextView loadingText;

	private String brandId;

	private Brand brand;
	private String description;
	

	ArrayList<BaseProduct> products;

	private YmTitleBar titleBar;
	HotAdapter adapter;
	private int pageSize = 20;

	// 预读行号
	private int preloadLineNum = 0;
	private int lastFirstVisible = 0;

	boolean loadingMore = false;
	ResponseCallbackImpl<GoodsResult> productCallback = new BrandGoodsResponseCallback(this);

	/**
	 * The "brand" extra must be non-null, since its name becomes the title and loadProducts uses
	 * its name and id.
	 */
	private void initTitleBar() {
		Intent intent = getIntent();
		brand = (Brand) intent.getSerializableExtra("brand");
		brandId = intent.getStringExtra("brandId");

		titleBar = (YmTitleBar) findViewById(R.id.title_bar);
		titleBar.setLeftVisiable(View.VISIBLE);
		titleBar.setLeftDrawable(R.drawable.nav_back_icon);
		titleBar.setTitleColor(R.color.title_bar_brand_color);
		titleBar.setTitle(brand.name);
		titleBar.setBackgroundColor(Color.WHITE);
		titleBar.setLeftBtnListener(new BrandGoodsCloseListener(this));
	}

	/**
	 * Must run after setContentView and before bindListeners, which uses these views.
	 */
	private void findViews() {
		backToTopView = findViewById(R.id.back_top_btn);
		brandLogo = (WebImageView) findViewById(R.id.brand_icon);
		brandNameText = (TextView) findViewById(R.id.brand_name);
		descriptionText = (TextView) findViewById(R.id.brand_description);
		expandToggle = (TextView) findViewById(R.id.toggle_expansion);
		listView = (PullToRefreshListView) findViewById(R.id.listview);
		loadingText = (TextView) findViewById(R.id.loading_text);

	}

	private void bindListeners() {
		listView.setOnScrollListener(this);
		backToTopView.setOnClickListener(this);
		setPreloadLineNum(8);
		expandToggle.setOnClickListener(this);
		
		listView.setOnRefreshListener(new BrandGoodsRefreshListener(this));
	}

	/**
	 * The description is a fixed text here; the toggle shows it whole or cut to its first 99
	 * characters.
	 */
	private void setupAdapter() {
		description = "ZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARAZARA";

		adapter = new HotAdapter(this);
		listView.setAdapter(adapter);
		loadProducts();
	}

	/**
	 * The offset comes from the adapter size: with 10 adapter rows the request starts at 20 and
	 * asks for pageSize (20) more. The same callback object serves every page.
	 */
	final void loadProducts() {
		ProductApis.getProductsByBrand(brand.name, brand.id, adapter.getCount() * 2, pageSize, productCallback);
	}

	/**
	 * Only the brand extra is set, so brandId stays null on this path.
	 */
	public static void startActivity(Context context, Brand brand) {
		Intent intent = new Intent(context, BrandGoodsActivity.class);
		intent.putExtra("brand", brand);
		context.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_top_btn:
			// Logs an analytics event, then jumps to the first row.
			YmAnalysisUtils.customEventWithLable(BrandGoodsActivity.this, "67", "回顶部");
			listView.getRefreshableView().setSelection(0);
			break;
		// The toggle's own text holds the state. "展开" (expand) shows the full text and switches
		// the label to "收起" (collapse); any other label cuts the text back to 99 characters, which
		// needs a description at least that long.
		case R.id.toggle_expansion:
			if (expandToggle.getText().toString().trim().equals("展开")){
				expandToggle.setText("收起");
				descriptionText.setText(description);
			}else{
				expandToggle.setText("展开");
				descriptionText.setText(description.substring(0, 99));
			}
			
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brand_goods);
		initTitleBar();
		findViews();
		bindListeners();
		setupAdapter();
	}

	public void onPreLoad() {
		if (!loadingMore) {
			loadingMore = true;
			loadProducts();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Example: first visible 8 with 4 visible gives 12 > 10, so the button shows.
		if(firstVisibleItem+visibleItemCount > 10){
			backToTopView.setVisibility(View.VISIBLE);
		}else{
			backToTopView.setVisibility(View.GONE);
		}
		// Example: 60 items with rows 50–54 visible gives remainder 5 ≤ 8, so more products load.
		// lastFirstVisible is updated afterwards, so only downward movement triggers loading.
		if (lastFirstVisible < firstVisibleItem) {
			// 与滚动方向一致
			int remainder = totalItemCount - (firstVisibleItem + visibleItemCount);
			if (remainder > 0 && remainder <= preloadLineNum) {
				onPreLoad();
			}
		}
		lastFirstVisible = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public void setPreloadLineNum(int loadLine) {
		this.preloadLineNum = loadLine;
	}

}
