/*
 * Fills ShoppingCartActivity's list from a cart-groups response. On success the empty view is
 * attached before the adapter gets the data and refreshView runs, so an empty result shows the
 * placeholder. A rejection toasts serverMsg, and a transport failure only hides the progress,
 * leaving the list as it was.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.ShoppingCartGroupsResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class ShoppingCartLoadGroupsCallback extends ResponseCallbackImpl<ShoppingCartGroupsResult> {

    final ShoppingCartActivity activity;

    ShoppingCartLoadGroupsCallback(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    public void handleGroupsResult(ShoppingCartGroupsResult groupsResult) {
        activity.hideLoadingProgress();
        if (groupsResult.isSucceeded()) {
            activity.listView.setEmptyView(activity.createEmptyView());
            activity.adapter.setData(groupsResult.shoppingCartGroups);
            activity.refreshView();
        } else {
            activity.showToast(groupsResult.serverMsg);
        }
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onFailed(Throwable error, int resultCode) {
        activity.hideLoadingProgress();
    }

    @Override
    public void onSuccess(ShoppingCartGroupsResult data) {
        handleGroupsResult(data);
    }
}
