/*
 * Opens the detail screen for the permute's first product, passing its id and tracing value.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

import com.bravero.lqjs.ui.activity.ProductDetailActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class SuerPermuteFirstProductListener extends NoDoubleClickListener {

	final SuerPermuteView suerPermuteView;
			
	SuerPermuteFirstProductListener(SuerPermuteView suerPermuteView) {
		this.suerPermuteView = suerPermuteView;
	}
			
	@Override
	public void onNoDoubleClick(View v) {
		// Requires permute.products to hold at least one entry.
		ProductDetailActivity.startActivity(suerPermuteView.context, suerPermuteView.permute.products[0].getId(), suerPermuteView.permute.products[0].tracing);
	}

}
