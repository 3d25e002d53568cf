/*
 * Opens the seller's profile for a tapped item, and does nothing when the product has no seller.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

import com.bravero.lqjs.ui.activity.UserProfileActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class TwoColumnSellerClickListener extends NoDoubleClickListener {
	
	final TwoColumnProductViewItem item;
	
	TwoColumnSellerClickListener(TwoColumnProductViewItem item) {
		this.item = item;
	}

	@Override
	public void onNoDoubleClick(View v) {
		// item.product itself is used without a check, so a product must be bound.
		if (item.product.seller != null) {
			UserProfileActivity.startActivity(item.getContext(), item.product.seller.id);
		}
	}

}
