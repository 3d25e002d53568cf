/*
 * Handles a tap on the guarantee-trade entry. It logs an analytics event, then shows the assurance
 * dialog with the product's safe-trade prompt image.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.model.Product;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.ymsdk.utility.YmAnalysisUtils;

class GuaranteeClickListener extends NoDoubleClickListener {
	final ProductDetailActivity activity;

	GuaranteeClickListener(ProductDetailActivity activity) {
		this.activity = activity;
	}

	public void onNoDoubleClick(View view) {
		YmAnalysisUtils.customEventWithLable(activity, "72", "详情-担保交易");
		Product product = activity.detailResult.getProduct();
		// The dialog is skipped when the product or its prompt image is missing, but the event is
		// still logged.
		if ((product != null) && (product.saftTranPromptImage != null))
			activity.showAssureTransactionDialog(product.saftTranPromptImage);
	}
}
