/*
 * Opens the detail screen for the permute's second product.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

import com.bravero.lqjs.ui.activity.ProductDetailActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class SuerPermuteSecondProductListener extends NoDoubleClickListener {

	final SuerPermuteView suerPermuteView;
	
	SuerPermuteSecondProductListener(SuerPermuteView suerPermuteView) {
		this.suerPermuteView = suerPermuteView;
	}

	@Override
	public void onNoDoubleClick(View v) {
		// The secondItem visibility check means products[1] is read only while that slot is shown;
		// taps on a hidden slot do nothing.
		if (suerPermuteView.secondItem.getVisibility() == View.VISIBLE) {
			ProductDetailActivity.startActivity(suerPermuteView.context, suerPermuteView.permute.products[1].getId(), suerPermuteView.permute.products[1].tracing);	
		}	
	}

}
