/*
 * Loads pages of shopping cart groups into the select-buy screen. Every reply ends the loading
 * progress and pull-to-refresh, then calls updateAdapter. A succeeded reply replaces the groups
 * for page 0 or appends them for later pages, and sets an empty view when no groups remain. An
 * unsucceeded reply or a failure shows a toast instead.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.ShoppingCartGroupsResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class ShoppingCartGroupsCallback extends ResponseCallbackImpl<ShoppingCartGroupsResult> {

    final SelectBuyActivity activity;

    /**
     * The page being loaded; 0 means a fresh load that replaces the earlier groups.
     */
    final int pageIndex;

    ShoppingCartGroupsCallback(SelectBuyActivity activity, int pageIndex) {
        this.activity = activity;
        this.pageIndex = pageIndex;
    }

    public void handleCartGroupsResult(ShoppingCartGroupsResult result) {
        activity.hideLoadingProgress();
        activity.cartListView.onRefreshComplete();
        if (result.isSucceeded() && result != null) {
            if (pageIndex == 0) {
                activity.cartGroups.clear();
            }
            activity.cartGroups.addAll(result.shoppingCartGroups);

            // The empty view is only set when the combined list is empty, for example page 0
            // returning no groups.
            if (activity.cartGroups.size() == 0) {

                activity.cartListView.setEmptyView(activity.createEmptyView());
            }

        } else {
            activity.showToast(result.serverMsg);
        }
        // The adapter is refreshed after both branches, so it always reflects cartGroups, even
        // after an error.
        activity.updateAdapter();
    }

    @Override
    public void onFailed(Throwable throwable, int errorCode) {
        activity.hideLoadingProgress();
        activity.cartListView.onRefreshComplete();
        activity.showToast(R.string.shopping_cart_load_failed);
        activity.updateAdapter();
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onSuccess(ShoppingCartGroupsResult result) {
        handleCartGroupsResult(result);
    }

}
