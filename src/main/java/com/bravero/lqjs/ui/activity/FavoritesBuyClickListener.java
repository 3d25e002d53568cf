/*
 * Click handler on the favorites screen that records an analytics event and then opens the
 * select-buy screen.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.ymsdk.utility.YmAnalysisUtils;

class FavoritesBuyClickListener extends NoDoubleClickListener {

	final MyFavoritesActivity activity;
	
	FavoritesBuyClickListener(MyFavoritesActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onNoDoubleClick(View view) {
		// The event is recorded under a fixed id and label, with the activity as context, before
		// navigation starts.
		YmAnalysisUtils.customEventWithLable(activity, "24", "收藏页-选择购买");
		SelectBuyActivity.startActivity(activity);
	}

}
