/*
 * Handles one page of exercise products for EnrollActivity. Every response first hides the loading
 * progress and ends the pull-to-refresh animation. A non-empty page goes into activity.products,
 * moves pageIndex forward and refreshes the adapter. An empty or unsucceeded response on the first
 * page hides the list and shows the consult button.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import ch.boye.httpclientandroidlib.util.TextUtils;

import com.bravero.lqjs.net.http.response.ExerciseProductResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class ProductListCallback extends ResponseCallbackImpl<ExerciseProductResult> {

    final EnrollActivity activity;
    /**
     * Chooses whether a page goes after the current products or replaces them.
     */
    final boolean append;

    ProductListCallback(EnrollActivity activity, boolean append) {
        this.activity=activity;
        this.append = append;
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onSuccess(ExerciseProductResult result) {
        handleProductList(result);
    }

    public void handleProductList(ExerciseProductResult resp) {
        activity.hideLoadingProgress();
        activity.listView.onRefreshComplete();
        if (resp == null) {
            return;
        }
        // Error code 99 sends the user to MainActivity with 0, closes this screen and skips the
        // list update.
        if (resp.errorCode == 99) {
            MainActivity.startActivity(activity, 0);
            activity.finish();
            return;
        }
        if (resp.isSucceeded()) {
            // An empty URL keeps the earlier extraText used by the rule button.
            if (!TextUtils.isEmpty(resp.getExerciseUrl())) {
                activity.extraText = resp.getExerciseUrl();
            }
            if (resp.getProductList() != null && resp.getProductList().size() > 0) {
                activity.loading = false;
                activity.listView.setVisibility(View.VISIBLE);
                activity.consultButton.setVisibility(View.GONE);
                // When append is false the old rows are dropped before the new page is added.
                if (!append) {
                    activity.products.clear();
                }
                activity.products.addAll(resp.getProductList());
                // pageIndex counts items, not pages: with a pageSize of 10 it reads 0, 10, 20
                // after each non-empty page.
                activity.pageIndex += activity.pageSize;
                activity.productAdapter.notifyDataSetChanged();
            } else {
                // pageIndex 0 means no page has loaded, so only then is the empty view shown;
                // later empty pages keep the rows already listed.
                if (activity.pageIndex == 0) {
                    activity.listView.setVisibility(View.GONE);
                    activity.consultButton.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (activity.pageIndex == 0) {
                activity.listView.setVisibility(View.GONE);
                activity.consultButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailed(Throwable error, int statusCode) {
        activity.hideLoadingProgress();
        activity.loading = false;
        activity.listView.onRefreshComplete();
    }
}
