/*
 * Toggles a two-column product's favorite state. A logged-out user is sent to the favorites login
 * flow with the product and the item instead. Otherwise a favorited product is unfavorited and any
 * other is favorited, and a null product does nothing.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.ui.activity.LogonActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class TwoColumnFavoriteClickListener extends NoDoubleClickListener {

	final TwoColumnProductViewItem item;
	
	TwoColumnFavoriteClickListener(TwoColumnProductViewItem item) {
		this.item = item;
	}
	
	@Override
	public void onNoDoubleClick(View v) {
		if (!LoginUserManager.getInstance().isLogin()) {
			LogonActivity.favoritesLogin(item.getContext(), item.product, item);
			return;
		}
	
		if (item.product != null) {
			if (item.product.isFav()) {
				item.cancelFavorite();
			} else {
				item.addFavorite();
			}
		}
	}

}
