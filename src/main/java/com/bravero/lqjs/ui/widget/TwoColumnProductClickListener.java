/*
 * Opens the product detail screen for a tapped two-column item.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

import com.bravero.lqjs.ui.activity.ProductDetailActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class TwoColumnProductClickListener extends NoDoubleClickListener {
	
	final TwoColumnProductViewItem item;
	
	TwoColumnProductClickListener(TwoColumnProductViewItem item) {
		this.item = item;
	}

	@Override
	public void onNoDoubleClick(final View v) {
		// The tap time is stored as a millisecond string before the null check, so it updates even
		// when no product is bound.
		item.time = Long.toString(System.currentTimeMillis());
		if (item.product != null) {
			ProductDetailActivity.startActivity(item.getContext(), item.product.getId(), item.product.tracing);		
		}
	}

}
