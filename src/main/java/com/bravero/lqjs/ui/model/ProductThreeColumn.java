/*
 * Holds one row of up to three products; the constructor allocates three null slots, matching
 * count.
 */
package com.bravero.lqjs.ui.model;

import com.bravero.lqjs.net.model.BaseProduct;

public class ProductThreeColumn {

	public BaseProduct[] products;
	public final static int count = 3;
    
	public ProductThreeColumn()
	{
		products = new BaseProduct[3];
	}
}
