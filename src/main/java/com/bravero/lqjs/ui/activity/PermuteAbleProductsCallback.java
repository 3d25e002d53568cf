/*
 * Loads pages of swappable products on the swap selection screen and fills its grid.
 * handleProductsResult creates the adapter and item list when they are missing and resets both
 * when the page cursor is "0". It then appends one wrapped item per returned product and moves the
 * cursor to the new item count. onFinish always ends the grid's pull-to-refresh state, but hides
 * the loading progress only for callbacks built with refreshing set.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.PermuteAbleProductsResult;
import com.bravero.lqjs.ui.adapter.SelPermuteAdapter;
import com.bravero.lqjs.ui.model.SelPermuteProductItem;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

import java.util.ArrayList;

class PermuteAbleProductsCallback extends ResponseCallbackImpl<PermuteAbleProductsResult> {

    final SelPermuteActivity activity;
    /**
     * Decides whether onFinish hides the loading progress. It is chosen by whoever creates the
     * request.
     */
    final boolean refreshing;

    PermuteAbleProductsCallback(SelPermuteActivity activity, boolean refreshing) {
        this.activity = activity;
        this.refreshing = refreshing;
    }

    public void handleProductsResult(PermuteAbleProductsResult result) {
        if (result != null && result.isSucceeded()) {
            if (activity.productAdapter == null) {
                activity.productAdapter = new SelPermuteAdapter(activity);
                // The item list is only created together with a new adapter. If the adapter
                // already exists, the list is expected to exist too.
                if (activity.permuteItems == null) {
                    activity.permuteItems = new ArrayList<>();
                }
                activity.productGrid.setAdapter(activity.productAdapter);
            }

            // An empty or missing product list leaves the items, the selection and the cursor as
            // they were.
            if (result.permuteAbleProductList != null
                    && result.permuteAbleProductList.size() > 0) {
                // A cursor of "0" marks the first page. Earlier items and the current selection in
                // baseProducts are dropped so the grid starts over.
                if (activity.pageCursor.equals("0")) {
                    activity.permuteItems.clear();
                    if (activity.baseProducts != null) {
                        activity.baseProducts.clear();
                    }
                }
                for (int index = 0; index < result.permuteAbleProductList.size(); index++) {
                    SelPermuteProductItem item = new SelPermuteProductItem();
                    item.product = result.permuteAbleProductList.get(index);
                    activity.permuteItems.add(item);
                }
                activity.productAdapter.setData(activity.permuteItems);
                activity.productAdapter.notifyDataSetChanged();
                // The cursor becomes the total item count as a string; for example, two pages of
                // 10 items give "20".
                activity.pageCursor = activity.permuteItems.size() + "";
            }
        }
    }

    @Override
    public void onFailed(Throwable throwable, int errorCode) {
    }

    @Override
    public void onFinish() {
        if (refreshing)
            activity.hideLoadingProgress();
        activity.productGrid.onRefreshComplete();
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onSuccess(PermuteAbleProductsResult result) {
        handleProductsResult(result);
    }

}
