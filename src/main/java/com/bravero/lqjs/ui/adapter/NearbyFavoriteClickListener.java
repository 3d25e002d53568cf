/*
 * Toggles a product's favorite state in the nearby-city list, after first logging an analytics
 * event. A user who is not logged in instead has the adapter and product recorded through
 * Observer.setAdd and is sent to the logon screen, so that click toggles nothing.
 */
package com.bravero.lqjs.ui.adapter;

import android.view.View;

import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.model.Product;
import com.bravero.lqjs.ui.activity.LogonActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.lqjs.utility.Observer;
import com.bravero.ymsdk.utility.YmAnalysisUtils;

class NearbyFavoriteClickListener extends NoDoubleClickListener {
    final NearbyCityAdapter adapter;
    final Product product;

    NearbyFavoriteClickListener(NearbyCityAdapter adapter, Product product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onNoDoubleClick(View v) {
        YmAnalysisUtils.customEventWithLable(adapter.context,"63","同城收藏");
        // The return keeps a logged-out click from reaching the toggle below. The null check on
        // product comes only after this branch.
        if (!LoginUserManager.getInstance().isLogin()) {
            Observer.setAdd(adapter, product);
            LogonActivity.favritesProduct(adapter.context);
            return;
        }
        if (product != null) {
            // isFav decides the direction: a favorited product is unfavorited, and any other
            // product is favorited.
            if (product.isFav()) {
                adapter.cancelFavProduct(product);
            } else {
                adapter.favProduct(product);
            }
        }
    }

}
