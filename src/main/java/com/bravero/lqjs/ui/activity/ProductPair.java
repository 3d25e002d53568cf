/*
 * Holds two products together with the NearbyMoreProductActivity that made the pair; either
 * product can be reassigned.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.model.BaseProduct;

class ProductPair
{
	public ProductPair(NearbyMoreProductActivity activity, BaseProduct first, BaseProduct second)
	{
		this.activity = activity;
		this.first = first;
		this.second = second;
	}
	
	final NearbyMoreProductActivity activity;
	
	BaseProduct first, second;
}
