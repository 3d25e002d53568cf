/*
 * Shows a grid of the user's products that can be offered in an exchange, with a price line and a
 * submit button. A caller starts it through startActivity or startActivityAgain, and onCreate
 * reads the product, seller and optional origin extras, sets up the grid and requests the first
 * page. Pulling the grid up reaches onGridViewPullUp, which loads the next page from the current
 * pageCursor. When a started screen returns RESULT_OK, the cursor and price reset to zero and the
 * list reloads with the progress indicator.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.PermuteApi;
import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.lqjs.ui.adapter.SelPermuteAdapter;
import com.bravero.lqjs.ui.model.SelPermuteProductItem;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.net.utils.PriceUtils;
import com.bravero.ymsdk.utility.DeviceInfoUtils;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;

import java.util.List;

/**
 * 选择换物的页面
 */
public class SelPermuteActivity extends BaseActivity {

	@From(R.id.selpermute_titlebar)
	private YmTitleBar titleBar;

	@From(R.id.selpermute_grid)
	PullToRefreshGridView productGrid;

	@From(R.id.selpermute_price)
	TextView priceText;

	@From(R.id.selpermute_submit)
	TextView submitButton;

	/**
	 * Filled and read by the adapter and callbacks, not by the methods in this class.
	 */
	List<BaseProduct> baseProducts;
	SelPermuteAdapter productAdapter;
	List<SelPermuteProductItem> permuteItems;
	String productId;
	String sellerId;
	/**
	 * Paging position passed to every request, as a string; "0" is the first page, and
	 * onActivityResult sets it back to "0".
	 */
	String pageCursor = "0";
	String fromPage;

	private void initGridView() {
		// The int cast applies to the difference, so the sum is truncated before the integer
		// division by 4. Screen 1081 px with 10 px dividers gives (1081 - 40) / 4 = 260 px per
		// column.
		int gridWidth = (int) (DeviceInfoUtils.getScreenWidth(this) - getResources().getDimension(R.dimen.selpermute_divider_width) * 4) / 4;
		productGrid.getRefreshableView().setColumnWidth(gridWidth);
		productGrid.getRefreshableView().setHorizontalSpacing((int) getResources().getDimension(R.dimen.selpermute_divider_width));
		productGrid.getRefreshableView().setVerticalSpacing((int) getResources().getDimension(R.dimen.selpermute_divider_width));
	}

	/**
	 * isRefresh decides only whether the progress indicator shows, and it is passed on to the
	 * callback. The page size is fixed at 20, and the cursor is whatever pageCursor holds at the
	 * time.
	 */
	private void loadProducts(boolean isRefresh) {
		if (isRefresh)
			showLoadingProgress();
		PermuteApi.getPermuteProducts(pageCursor, 20, new PermuteAbleProductsCallback(this, isRefresh));
	}

	/**
	 * Sends no "fromPage" extra, so fromPage stays null in the new instance.
	 */
	public static void startActivity(String productId, String sellerId, Context context) {
		Intent intent = new Intent(context, SelPermuteActivity.class);
		intent.putExtra("productId", productId);
		intent.putExtra("sellerId", sellerId);
		context.startActivity(intent);
	}

	public static void startActivityAgain(String productId, String sellerId, Context context, String fromPage) {
		Intent intent = new Intent(context, SelPermuteActivity.class);
		intent.putExtra("productId", productId);
		intent.putExtra("sellerId", sellerId);
		intent.putExtra("fromPage", fromPage);
		context.startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code is ignored, so a RESULT_OK from any started activity resets the price
		// to zero and reloads from the first page.
		if (resultCode == RESULT_OK) {
			pageCursor = "0";
			priceText.setText(getString(R.string.selpermute_price, PriceUtils.formatPrice(0.0)));
			loadProducts(true);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selpermute);

		Injector.inject(this);

		Intent intent = getIntent();
		// If there is no intent, productId, sellerId and fromPage stay null.
		if (intent != null) {
			sellerId = intent.getStringExtra("sellerId");
			productId = intent.getStringExtra("productId");
			fromPage = intent.getStringExtra("fromPage");
		}

		titleBar.setBackgroundColor(Color.WHITE);
		titleBar.setLeftBtnListener(new SelPermuteFinishClickListener(this));
		showRightMore(titleBar);

		// Submit starts disabled, and the price line reads zero until items are chosen.
		submitButton.setEnabled(false);

		priceText.setText(getString(R.string.selpermute_price, PriceUtils.formatPrice(0.0)));

		initGridView();

		// Only pull-up is enabled, so the refresh listener serves paging rather than a pull-down
		// reload.
		productGrid.setMode(Mode.PULL_UP_TO_REFRESH);
		productGrid.setOnRefreshListener(new SelPermuteGridRefreshListener(this));
		productGrid.setOnItemClickListener(new SelPermuteItemClickListener(this));

		loadProducts(true);

		submitButton.setClickable(true);
		submitButton.setOnClickListener(new SelPermuteSubmitClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	protected void onGridViewPullUp() {
		loadProducts(false);
	}

}
