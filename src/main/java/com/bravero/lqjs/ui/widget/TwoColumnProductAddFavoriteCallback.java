/*
 * Handles the server's reply to an add-favourite request for one two-column product item. On a
 * matching success it clears the item's pending state, shows the filled favourite icon, and copies
 * the server's favourite flag and count into the item. On failure it only shows a toast, leaving
 * the icon and count as they were.
 */
package com.bravero.lqjs.ui.widget;

import android.text.TextUtils;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.ManagerFavResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class TwoColumnProductAddFavoriteCallback extends ResponseCallbackImpl<ManagerFavResult> {
			
	final TwoColumnProductViewItem item;
			
	TwoColumnProductAddFavoriteCallback(TwoColumnProductViewItem item) {
		this.item = item;
	}

	public void onAddFavoriteResult(ManagerFavResult result) {
		// The result is applied only when its id matches this product, ignoring case, so a reply
		// for another product leaves this item unchanged.
		if (result.isSucceeded() && !TextUtils.isEmpty(result.getId()) && result.getId().equalsIgnoreCase(item.product.getId())) {
			item.clearPendingItem();
			item.favCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.yellow_fav, 0, 0, 0);
			// The flag is taken from the result rather than forced to true, so the item follows
			// the server's value.
			item.product.setFav(result.isFav());
			item.setFavNumber(result.getFavNum());
		}
	}
			
	@Override
	public Object getContextOrFragment() {
		return item.getContext();
	}

	@Override
	public void onFailed(Throwable throwable, int type) {
		YmToastUtils.showToast(item.getContext(), "添加收藏失败，请稍后再试");
	}
			
	@Override
	public void onSuccess(ManagerFavResult result) {
		onAddFavoriteResult(result);
	}
	
}
