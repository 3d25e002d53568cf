/*
 * Holds one row of up to two products; BackgroundItemView reads both slots and treats a null
 * second slot as an empty right cell.
 */
package com.bravero.lqjs.ui.model;

import com.bravero.lqjs.net.model.BaseProduct;

public class ProductTwoColumn {

	public BaseProduct[] products;
	public final static int count = 2;
    
	public ProductTwoColumn()
	{
		products = new BaseProduct[2];
	}
}
