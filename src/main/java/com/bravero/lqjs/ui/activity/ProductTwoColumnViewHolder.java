/*
 * Per-row holder that ProductTwoColumnAdapter keeps in a row view's tag, so a recycled row reaches
 * its TwoColumnProductView.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.ui.widget.TwoColumnProductView;

class ProductTwoColumnViewHolder {	
	TwoColumnProductView productView;
	final ProductTwoColumnAdapter adapter;
	
	ProductTwoColumnViewHolder(ProductTwoColumnAdapter adapter) {
		this.adapter = adapter;
	}
}
