/*
 * Pairs one Product with a distance label kept as ready-made text, so no distance arithmetic
 * happens in this class.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

public class CityProduct extends BaseObject{

	private static final long serialVersionUID = -5624418861391700424L;

	private Product product;
	private String distanceTag;
	
	public String getDistanceTag() {
		return distanceTag;
	}

	public Product getProduct() {
		return product;
	}

	public void setDistanceTag(String distanceTag) {
		this.distanceTag = distanceTag;
	}

	public void setProduct(Product product) {
		this.product = product;
	}
	
}
