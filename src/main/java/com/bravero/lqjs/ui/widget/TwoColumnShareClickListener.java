/*
 * For a bound product, logs an analytics event and then opens the share screen with the product
 * and its seller, passing null as the last argument.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

import com.bravero.lqjs.ui.activity.ShareActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.ymsdk.utility.YmAnalysisUtils;

class TwoColumnShareClickListener extends NoDoubleClickListener {
	
	final TwoColumnProductViewItem item;
	
	TwoColumnShareClickListener(TwoColumnProductViewItem item) {
		this.item = item;
	}

	@Override
	public void onNoDoubleClick(View v) {
		if (item.product != null) {
			YmAnalysisUtils.customEventWithLable(item.getContext(), "20", "两列列表分享");			
			ShareActivity.startActivity(item.getContext(), item.product, item.product.getSeller(),null);
		}
	}

}
