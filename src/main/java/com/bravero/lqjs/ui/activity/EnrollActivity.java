/*
 * Shows a banner's exercise products as a paged list. A pull-down reloads it, and a pull-up or
 * scrolling near the end appends the next page. loadProducts drives both cases: a refresh resets
 * pageIndex to 0 and replaces the adapter's rows, an append adds rows, and each success advances
 * pageIndex. Publishing a product through PublicProductActivity returns here to reload from the
 * top, sometimes showing an auth prompt, and a confirmed enrollment calls EnrollApis and then
 * reloads as well. The banner id and name read in onCreate key every request.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.BannerAPi;
import com.bravero.lqjs.liequnet.api.EnrollApis;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.http.response.ExerciseProductResult;
import com.bravero.lqjs.net.http.response.PublicProductResult;
import com.bravero.lqjs.net.model.Banner;
import com.bravero.lqjs.net.model.BaseImage;
import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.lqjs.net.model.ExerciseProduct;
import com.bravero.lqjs.net.model.FilterOptions;
import com.bravero.lqjs.ui.widget.AuthToGoDialog;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.lqjs.utility.DialogUtils;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

import java.util.ArrayList;
import java.util.List;

public class EnrollActivity extends BaseActivity implements OnClickListener,OnScrollListener {
	/**
	 * Next page to request. It is reset to 0 by a refresh and incremented after each successful
	 * response.
	 */
	int pageIndex = 0;
	int pageSize = 20;
	/**
	 * True while an append started by onPreLoad is in flight, and cleared by both callbacks.
	 * Refreshes neither check nor set it.
	 */
	boolean loading = false;
	// 装载商品列表适配器
	ProductListAdapter productAdapter;
	// 显示商品列表
	PullToRefreshListView listView;
	TextView consultButton;
	private TextView publishButton, consultView;
	private YmTitleBar titleBar;
	private Banner banner;
	private boolean hasConsult;
	private String bannerId,bannerName;
	BaseUser consultUser;
	String extraText;
	public FilterOptions options;
	public String key = "";
	public String labelWord = "";
	public String index = "";
	public String time = "";
	// 上次滚动时第一个可见项的位置
	private int lastFirstVisible = 0;

	// 滚动到倒数第几个时开始加载数据
	private int preLoadThreshold = 8;
	Dialog enrollConfirmDialog;

	// 装载商品列表
	List<ExerciseProduct> products = new ArrayList<ExerciseProduct>();

	public static void startActivtiy(Context context, Banner banner) {
		Intent intent = new Intent(context, EnrollActivity.class);
		intent.putExtra("banner", banner);
		context.startActivity(intent);
	}
	
	/**
	 * Wraps a bare URL in a new Banner with only h5Url set. onCreate still reads the consult and
	 * id fields from that banner.
	 */
	public static void startActivtiy(Context context, String url) {
		Banner banner = new Banner();
		banner.h5Url = url;
		startActivtiy(context, banner);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// 8888 is the code onClick passes when it opens PublicProductActivity. The returned
			// result goes to loadProducts so that the auth prompt can show, and the list jumps to
			// the top.
			if (requestCode == 8888) {
				PublicProductResult result = (PublicProductResult) data
						.getSerializableExtra("product_info");

				loadProducts(true, result);
				listView.getRefreshableView().setSelection(0);
			}
		}
	}

	private void showAuthDialog(BaseImage img) {
		new AuthToGoDialog(this).builder().setImage(img).show();
	}

	@Override
	public void onClick(View v) {
		if (v.equals(publishButton)) {
			PublicProductActivity.startActivityForResult( this , 8888 , true );
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_product_enroll);

		bindViews();
		bindListeners();

		banner =  (Banner) getIntent().getSerializableExtra("banner");
		
		consultUser = banner.consultUser;
		bannerId = banner.bannerId;
		bannerName = banner.bannerName;
		hasConsult = banner.hasConsult;
		
		// The consult entry shows only when the banner allows it.
		if (hasConsult ) {
			consultView.setVisibility(View.VISIBLE);
		}
		else{
		consultView.setVisibility(View.GONE);
		}

		productAdapter = new ProductListAdapter(this);
		listView.setAdapter(productAdapter);
		// The first load is a refresh, so it also shows the loading progress.
		reloadProducts(true);
	}

	private void bindViews() {
		titleBar = (YmTitleBar) this.findViewById(R.id.titleBar);
		listView = (PullToRefreshListView) findViewById(R.id.listView);
		publishButton = (TextView) findViewById(R.id.publishButton);
		consultButton = (TextView) findViewById(R.id.consultButton);
		consultView = (TextView) findViewById(R.id.consultView);

		titleBar.setRightVisible(View.VISIBLE);
		titleBar.setLeftVisiable(View.VISIBLE);
	}

	private void bindListeners() {
		titleBar.setRightBtnListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		publishButton.setOnClickListener(this);
		// PauseOnScrollListener pauses image loading during scroll and fling, and forwards scroll
		// events to this activity's onScroll.
		listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true, this));
		listView.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				reloadProducts( true);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Pull-up goes through onPreLoad, so it is ignored while an append is already
				// loading.
				onPreLoad();
			}
		});
		titleBar.setLeftBtnListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		consultView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ConsultActivity.startActivityForResult(EnrollActivity.this, consultUser);
			}
		});
	}

	void reloadProducts(boolean refresh) {
		loadProducts( refresh, null);
	}

	private void loadProducts(final boolean refresh, PublicProductResult exResult) {

		if (refresh) {
			showLoadingProgress();

			pageIndex = 0;
		}
		// The auth dialog shows before the request goes out, whatever the request's outcome.
		if (exResult != null && exResult.isShowAuthDialog()) {
			// 显示认证去哪儿
			BaseImage img = exResult.getPromptImage();
			showAuthDialog(img);
		}

		ResponseCallbackImpl<ExerciseProductResult> callback = new ResponseCallbackImpl<ExerciseProductResult>(
				this) {
			@Override
			public void onResponseSuccess(ExerciseProductResult result) {
				super.onResponseSuccess(result);
				loading = false;
				listView.onRefreshComplete();
				dismissLoadingProgress();
				if (refresh) {
					// products ends up holding only the latest page; the adapter holds all the
					// rows received so far.
					products = result.items;
					productAdapter.clearProducts();
					productAdapter.addProducts(products);
					listView.setEmptyView(null);
					listView.scrollTo(0, 0);
					listView.getRefreshableView().smoothScrollToPosition(0);
				} else {
					products = result.items;
					productAdapter.addProducts(products);
				}
				// For example, after a refresh pageIndex is 1, so the next append asks for the
				// second page of 20.
				pageIndex++;
			}

			@Override
			public void onResponseError(int error_code, String error_msg) {
				super.onResponseError(error_code, error_msg);
				loading = false;
				listView.onRefreshComplete();
				dismissLoadingProgress();
			}
		};
		BannerAPi.getExerciseProducts(bannerId, pageIndex, pageSize,
				callback);
	}

	public void onPreLoad() {

		if (!loading) {
			loading = true;
			reloadProducts(false);
		}
	}

	// 商品列表显示的滚动控制
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		// Only downward scrolling triggers a preload. lastItem is the number of rows below the
		// visible ones. With 40 rows, first visible row 28 and 6 rows visible, it is 6, which is
		// within the threshold of 8, so the next page loads. A value of 0 means the end is already
		// on screen, and nothing is requested.
		if (lastFirstVisible < firstVisibleItem) {

			int lastItem = totalItemCount - (firstVisibleItem + visibleItemCount);

			if (lastItem > 0 && lastItem <= preLoadThreshold) {

				onPreLoad();
			}
		}

		// Updated on every call, so scroll direction is judged against the previous event.
		lastFirstVisible = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	// 新建一个dialog 用来报名的时候提醒
	void showEnrollConfirmDialog(final ExerciseProduct product) {
		// The cancel button's callback does nothing, so only confirming enrolls.
		enrollConfirmDialog = DialogUtils
				.showDialog(
						this,
						"",
						"报名成功后不可对该商品进行编辑",
						"取消报名",
						new DialogCallback() {

							@Override
							public void executePositiveFunction() {
								
							}
						},
						"确认报名",
						new DialogCallback() {
							@Override
							public void executePositiveFunction() {
								enrollProduct(product);
							}
						});
	}

	// 报名的时候调用
	void enrollProduct(ExerciseProduct product) {
		showLoadingProgress();
		EnrollApis.getEnroll(bannerId, bannerName, product.getId(), new ResponseCallbackImpl<BaseResponse>(this) {
			 
			 @Override
			 public void onResponseSuccess(BaseResponse result) {
				 dismissLoadingProgress();
				 // A successful enrollment reloads from page 0 so that the list shows the new
				 // state.
				 reloadProducts( true);
				 
			}

			@Override
			public void onResponseError(int error_code, String error_msg) {
				dismissLoadingProgress();
				YmToastUtils.showToast(EnrollActivity.this, error_msg);
			}
		});
	}
}
