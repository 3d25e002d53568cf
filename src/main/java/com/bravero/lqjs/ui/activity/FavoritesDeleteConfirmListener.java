/*
 * Dialog button handler that, when pressed, hands the goods list it was built with to the
 * favorites activity for removal.
 */
package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

import java.util.ArrayList;

// 删除失效商品
class FavoritesDeleteConfirmListener implements DialogInterface.OnClickListener {

	final MyFavoritesActivity activity;
	/**
	 * Held by reference, so whatever the list contains at click time is what gets removed.
	 */
	final ArrayList selectedGoods;
	
	FavoritesDeleteConfirmListener(MyFavoritesActivity activity,
			ArrayList selectedGoods) {
		this.activity = activity;
		this.selectedGoods = selectedGoods;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.removeInvalidGoods(selectedGoods);
	}

}
