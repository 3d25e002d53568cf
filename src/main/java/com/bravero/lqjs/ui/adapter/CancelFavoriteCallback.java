/*
 * Applies the server's reply to a remove-favourite request for one product of a NearbyCityAdapter.
 * A failure shows a toast; a succeeded reply copies the count and flag onto the product and
 * refreshes the adapter.
 */
package com.bravero.lqjs.ui.adapter;

import com.bravero.lqjs.net.http.response.ManagerFavResult;
import com.bravero.lqjs.net.model.Product;
import com.bravero.lqjs.utility.Observer;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class CancelFavoriteCallback extends ResponseCallbackImpl<ManagerFavResult> {
    final NearbyCityAdapter adapter;
    final Product product;

    CancelFavoriteCallback(NearbyCityAdapter adapter, Product product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public Object getContextOrFragment() {
        return adapter.context;
    }

    @Override
    public void onFailed(Throwable cause, int retryCountState) {
        YmToastUtils.showToast(adapter.context, "取消收藏失败，请稍后再试");
    }

    @Override
    public void onSuccess(ManagerFavResult result) {
        handleFavResult(result);
    }

    public void handleFavResult(ManagerFavResult result) {

        // Unlike the add callback, no id comparison is made, so any succeeded reply is written
        // onto the product this callback was built with.
        if (result.isSucceeded()) {

            product.setFavNum(result.getFavNum());
            product.setFav(result.isFav());
            if (Observer.product != null) {
                Observer.removeObj();
            }
            adapter.notifyDataSetChanged();
        }
    }
}
