/*
 * Pairs a product with a selection flag; for Java serialization to succeed, a non-null product
 * must itself be serializable.
 */
package com.bravero.lqjs.ui.model;

import com.bravero.lqjs.net.model.BaseProduct;

import java.io.Serializable;

public class SelPermuteProductItem implements Serializable{
	public BaseProduct product;
	public boolean isSelected;
}
