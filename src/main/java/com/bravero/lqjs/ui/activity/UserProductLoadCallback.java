package com.bravero.lqjs.ui.activity;

import java.util.ArrayList;

import com.bravero.lqjs.net.http.response.GoodsToUserResult;
import com.bravero.lqjs.net.model.GoodsToUser;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

/**
 * Callback for one page of the user's goods. The page is appended, a page shorter than pageSize
 * ends the paging, and the footer shows the publish hint for an empty list.
 */
class UserProductLoadCallback extends ResponseCallbackImpl<GoodsToUserResult> {
    final UserProductLoader loader;

    /**
     * True for a first page, which was requested with the progress dialog showing.
     */
    final boolean onEmptyShowLoading;

    UserProductLoadCallback(UserProductLoader loader, boolean onEmptyShowLoading) {
        this.loader = loader;
        this.onEmptyShowLoading = onEmptyShowLoading;
    }

    @Override
    public void onFailed(Throwable e, int statusCode) {
        finishLoading();
    }

    @Override
    public void onSuccess(GoodsToUserResult data) {
        handleResponse(data);
    }

    public void handleResponse(GoodsToUserResult result) {
        finishLoading();
        UserProfileActivity activity = (UserProfileActivity) loader.context;
        if (result != null && result.isSucceeded()) {
            ArrayList<GoodsToUser> goods = result.getGoodsToUser() == null ? new ArrayList<GoodsToUser>()
                    : result.getGoodsToUser();
            loader.adapter.addData(goods);
            loader.hasMore = goods.size() >= loader.pageSize;
            activity.updatePubBtn(UserProfileActivity.Type.PRODUCT, loader.adapter.getCount() == 0, goods.size());
        } else if (result != null) {
            activity.showToast(result.getServerMsg());
        }
    }

    private void finishLoading() {
        loader.loading = false;
        loader.listView.onRefreshComplete();
        if (onEmptyShowLoading) {
            ((BaseActivity) loader.context).hideLoadingProgress();
        }
    }

    @Override
    public Object getContextOrFragment() {
        return loader.context;
    }
}
