/*
 * Routes a favorite tap on a nearby product row. A logged-out user is sent to the login flow along
 * with the product. A logged-in user adds or cancels the favorite through the row, depending on
 * the product's current flag.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.ui.activity.LogonActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class FavoriteClickListener extends NoDoubleClickListener {
    final NearbyProductViewItem viewItem;

    FavoriteClickListener(NearbyProductViewItem viewItem) {
        this.viewItem = viewItem;
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (!LoginUserManager.getInstance().isLogin()) {
            LogonActivity.favoritesLogin(viewItem.getContext(), viewItem.product, null);
        } else {
            // With no product bound to the row, the tap does nothing.
            if (null != viewItem.product) {
                if (viewItem.product.isFav()) {
                    viewItem.cancelFavorite();
                } else {
                    viewItem.addFavorite();
                }
            }
        }
    }

}
