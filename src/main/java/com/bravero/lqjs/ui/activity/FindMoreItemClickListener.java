/*
 * Opens the detail screen of one "find more" product. The product is chosen by the position fixed
 * when the listener was built and is looked up in moreResult at click time.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.ymsdk.utility.YmToastUtils;

class FindMoreItemClickListener extends NoDoubleClickListener {
	final ProductDetailActivity activity;
	final int position;

	FindMoreItemClickListener(ProductDetailActivity activity, int position) {

		this.activity = activity;
		this.position = position;
	}

	public void onNoDoubleClick(View view) {
		// The lookup happens at click time, so if moreResult is replaced, this position refers to
		// the new list.
		BaseProduct product = activity.moreResult.findMoreProduct.get(position);
		if (product != null) {
			ProductDetailActivity.startActivity(activity, product.id, product.tracing);
			return;
		}
		// A null entry shows a toast instead of navigating.
		YmToastUtils.showToast(activity, "没有这个商品了");
	}
}
