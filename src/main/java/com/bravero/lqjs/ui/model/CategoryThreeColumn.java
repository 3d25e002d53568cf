/*
 * Holds one row of up to three categories in a fixed array; the constructor allocates three null
 * slots, matching count.
 */
package com.bravero.lqjs.ui.model;

import com.bravero.lqjs.net.model.Category;

public class CategoryThreeColumn {

	public Category[] category;
	public final static int count = 3;

	public CategoryThreeColumn() {
		category = new Category[3];
	}
}
