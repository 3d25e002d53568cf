package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.ui.widget.TwoColumnProductView;

/**
 * Holder kept in the row's tag. productView is the row view itself.
 */
class ProductViewHolder3 {	
	TwoColumnProductView productView;
	final ProductTwoColumnAdapter adapter;
	
	ProductViewHolder3(ProductTwoColumnAdapter adapter) {
		this.adapter = adapter;
	}
}
