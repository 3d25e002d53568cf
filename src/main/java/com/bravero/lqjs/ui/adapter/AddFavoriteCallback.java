/*
 * Applies the server's reply to an add-favourite request for one product in a NearbyCityAdapter
 * list. A failure only shows a toast on the adapter's context. A succeeded reply goes through
 * handleFavResult, which copies the new count and flag onto the product and redraws the whole
 * adapter.
 */
package com.bravero.lqjs.ui.adapter;

import android.text.TextUtils;

import com.bravero.lqjs.net.http.response.ManagerFavResult;
import com.bravero.lqjs.net.model.Product;
import com.bravero.lqjs.utility.Observer;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class AddFavoriteCallback extends ResponseCallbackImpl<ManagerFavResult> {

    final NearbyCityAdapter adapter;
    final Product product;

    AddFavoriteCallback(NearbyCityAdapter adapter, Product product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public Object getContextOrFragment() {
        return adapter.context;
    }

    @Override
    public void onFailed(Throwable cause, int retryCountState) {
        YmToastUtils.showToast(adapter.context, "添加收藏失败，请稍后再试");
    }

    @Override
    public void onSuccess(ManagerFavResult result) {
        handleFavResult(result);
    }

    public void handleFavResult(ManagerFavResult result) {

        if (result.isSucceeded()) {
            // The reply is applied only when its id matches the product's id ignoring case, e.g.
            // "A1" matches "a1". An empty or null id skips the update.
            if (!TextUtils.isEmpty(result.getId()) && result.getId().equalsIgnoreCase(product.getId())) {

                product.setFavNum(result.getFavNum());
                product.setFav(result.isFav());

                if (Observer.product != null) {
                    Observer.removeObj();
                }
                adapter.notifyDataSetChanged();
            }
        }
    }
}
