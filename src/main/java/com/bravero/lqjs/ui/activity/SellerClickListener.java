/*
 * Opens the seller's rating list from product detail, using the seller id of the loaded product.
 * If the product has no seller, the tap is ignored.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class SellerClickListener extends NoDoubleClickListener {
	final ProductDetailActivity activity;

	SellerClickListener(ProductDetailActivity activity) {

		this.activity = activity;
	}

	public void onNoDoubleClick(View view) {
		BaseUser seller = activity.detailResult.product.seller;
		if (seller != null)
			RateListActivity.startActivity(activity, seller.id);
	}
}
