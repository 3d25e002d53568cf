/*
 * Applies one page of banner products to BannerProductActivity. The constructor's pageIndex names
 * the requested page: 0 clears the list and rebinds the banner, and any other value appends. After
 * a non-empty page, the activity's pageIndex advances by pageSize. loadingMore is set once no
 * further page exists, and the activity shows a toast and finishes when no products remain.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.http.response.BannerProductsResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class BannerProductCallback extends ResponseCallbackImpl<BannerProductsResult> {

    final BannerProductActivity activity;
    final int pageSize;
    final int pageIndex;

    BannerProductCallback(BannerProductActivity activity, int pageIndex, int pageSize) {
        this.activity = activity;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public void onSuccess(BannerProductsResult response) {
        handleProducts(response);
    }

    @Override
    public void onFailed(Throwable error, int statusCode) {
        // On a failed request, preloading is marked as ended, the title bar's right button is
        // hidden and progress is hidden.
        activity.isPreloading = false;
        activity.titleBar.setRightVisible(View.GONE);
        activity.hideLoadingProgress();
    }

    @Override
    public void onFinish() {
        // Hides progress and ends the pull-to-refresh animation for the list.
        activity.hideLoadingProgress();
        activity.listView.onRefreshComplete();
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    public void handleProducts(BannerProductsResult result) {
        if (result == null || !result.isSucceeded()) {
            return;
        }
        activity.listView.onRefreshComplete();
        // On the first page the old products are cleared and the banner from this response is
        // bound.
        if (pageIndex == 0) {
            activity.products.clear();
            activity.bindBanner(result.getBanner());
        }
        if (result.productList != null && result.productList.size() > 0) {
            if (pageIndex == 0) {
                // For page 0 the response's list object becomes the activity's list. Later pages
                // append to that list.
                activity.products = result.productList;
            } else {
                activity.products.addAll(result.productList);
            }
            // The offset grows by the requested size, not by the number received. For example,
            // starting from 0 with pageSize 10, it becomes 10 even if only 7 products came back.
            activity.pageIndex += pageSize;
            activity.listView.setVisibility(View.VISIBLE);
            activity.adapter.setProducts(activity.products);
            activity.adapter.notifyDataSetChanged();
        }
        // A page shorter than requested means the last page was reached.
        if (activity.products != null && activity.products.size() > 0 && (result.productList == null || pageSize > result.productList.size())) {
            // With pageSize 10 and 7 products received, 10 > 7, so the no-more label is shown.
            // loadingMore set to true then makes BannerProductRefreshListener skip further pull-up
            // loads.
            activity.listView.getFooterLayout().showNoMoreLabel();
            activity.loadingMore = true;
        } else {
            activity.loadingMore = false;
        }
        // If the list is still empty after any page, including the first, the server's
        // introduction text is shown and the screen closes.
        if (activity.products == null || activity.products.size() <= 0) {
            activity.showToast(result.bannerIntroduction);
            activity.finish();
        }
    }
}
