/*
 * Closes the brand goods screen by finishing its activity, handled through NoDoubleClickListener's
 * onNoDoubleClick rather than a plain click handler.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class BrandGoodsCloseListener extends NoDoubleClickListener {
	final BrandGoodsActivity activity;
	
	BrandGoodsCloseListener(BrandGoodsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onNoDoubleClick(View view) {
		activity.finish();
	}
}
