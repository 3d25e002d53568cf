/*
 * Applies a page of city products to NearbyCityFragment, writing straight into its fields and
 * views. The replace flag chooses between swapping in a fresh list and appending to the current
 * one. The allDistance flag chooses which empty-result message to show. A short page ends paging
 * by adding a footer and allowing only pull-down refresh. A failure shows the no-network layout
 * when nothing is listed, and posts the fragment's loadRunnable again after 300 ms.
 */
package com.bravero.lqjs.ui.fragment;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.bravero.lqjs.R;
import com.bravero.lqjs.YmApp;
import com.bravero.lqjs.net.http.response.CityProductResult;
import com.bravero.lqjs.ui.activity.BaseActivity;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class CityProductCallback extends ResponseCallbackImpl<CityProductResult> {
	final NearbyCityFragment fragment;
	final boolean replace, allDistance;

	CityProductCallback(NearbyCityFragment frag, boolean replace,
			boolean allDistance) {
		this.fragment = frag;
		this.replace = replace;
		this.allDistance = allDistance;
	}

	@SuppressLint("InflateParams")
	public void handleProductResult(CityProductResult result) {
		if (fragment.getActivity() != null) {
			((BaseActivity) fragment.getActivity()).hideLoadingProgress();
			fragment.pullListView.onRefreshComplete();
			if (result != null && result.isSucceeded()) {
				// The cursor and page offset advance on every succeeded reply, empty or not. For
				// example, with pageSize 20, pageIndex goes 0, 20, 40 over three pages.
				fragment.nextCursor = result.getTime();
				fragment.pageIndex += fragment.pageSize;
				fragment.titleBar.setVisibility(View.GONE);
				fragment.noNetworkLayout.setVisibility(View.GONE);
				fragment.contentLayout.setVisibility(View.GONE);

				fragment.tagNames = result.getTags();
				fragment.bindTagViews();

				if (result.getProducts() != null
						&& result.getProducts().size() > 0) {
					fragment.isPreloading = false;
					fragment.hasMore = true;
					fragment.showHeaderOnScroll = true;
					if (replace)
						fragment.products = result.getProducts();
					else
						fragment.products.addAll(result.getProducts());

					// The header count test stops headerView from being added again on each page
					// once a second header is in place.
					if (fragment.headerView != null
							&& fragment.pullListView.getRefreshableView()
									.getHeaderViewsCount() < 2)
						fragment.pullListView.getRefreshableView().addHeaderView(
								fragment.headerView);
					fragment.pullListView.setVisibility(View.VISIBLE);
					fragment.adapterBindData();

					// 切换数据源，刷新后显示原有选中位置
					if (fragment.keepStickyPosition // 切换排序
							&& fragment.pullListView.getRefreshableView()
									.getFirstVisiblePosition() != 0 && replace) {

						// After a sort switch made while the sort bar was pinned, this scrolls the
						// list so the first row below the headers sits just under stickyHeader
						// instead of jumping back to the top.
						fragment.pullListView
								.getRefreshableView()
								.setSelectionFromTop(
										fragment.pullListView
												.getRefreshableView()
												.getHeaderViewsCount(),
										fragment.stickyHeader.getHeight());

					}
				} else {
					// An empty page clears the screen only on a replacing load; an empty load-more
					// keeps the rows already shown.
					if (replace) {
						fragment.titleBar.setVisibility(View.VISIBLE);
						fragment.noNetworkLayout.setVisibility(View.GONE);
						fragment.pullListView.setVisibility(View.GONE);
						if (allDistance) {
							fragment.headerTitle.setText(result
									.getAllDistanceNodataDes());
						} else {
							fragment.headerTitle.setText(result
									.getCityResultNoDataDes());
						}
					}
				}

				// For example, with pageSize 20, a reply of 7 products or of none means there is
				// no further page. The footer is added only if something is already listed.
				if (result.getProducts() == null
						|| fragment.pageSize > result.getProducts().size()) {// 当返回数据小于一页时，加载完毕
					// 没有更多数据
					if (fragment.products != null
							&& !fragment.products.isEmpty()) {
						fragment.hasMore = false;
						if (fragment.footerView == null) {
							// The footer is inflated once with no parent, which is why
							// InflateParams is suppressed, and it is reused for later end-of-list
							// pages.
							fragment.footerView = LayoutInflater
									.from(fragment.getActivity()).inflate(
											R.layout.city_product_list_footer, null);
						}
						if (fragment.pullListView.getRefreshableView()
								.getFooterViewsCount() < 2) {
							fragment.pullListView.getRefreshableView()
									.addFooterView(fragment.footerView);
						}
						fragment.pullListView.setMode(Mode.PULL_FROM_START);// 设置状态为只允许下拉刷新
					}
				}
			}
		}
	}

	@Override
	public Object getContextOrFragment() {
		return fragment;
	}

	@Override
	public void onFailed(Throwable error, int code) {
		if (fragment.getActivity() != null) {
			((BaseActivity) fragment.getActivity()).hideLoadingProgress();
			fragment.isPreloading = false;
			if (fragment.products.isEmpty()) {
				fragment.noNetworkLayout.setVisibility(View.VISIBLE);
				fragment.pullListView.setVisibility(View.GONE);
				fragment.titleBar.setVisibility(View.GONE);
			}
			// The retry is posted whether or not products are shown; ProductListRefreshListener
			// removes it on pull-down.
			YmApp.getHandler().postDelayed(fragment.loadRunnable, 300);
		}
	}

	@Override
	public void onSuccess(CityProductResult response) {
		handleProductResult(response);
	}
}
