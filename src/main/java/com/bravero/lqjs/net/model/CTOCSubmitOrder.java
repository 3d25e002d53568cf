/*
 * Carries the parts of an order being submitted: delivery address, cart items, coupon and a
 * SellerMessage; the class only stores them, and its accessors just read and assign.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

import java.util.List;

public class CTOCSubmitOrder extends BaseObject {
	private static final long serialVersionUID = 4999411885496007356L;

	public YMCtoCAddress address;
	/**
	 * The setter stores the given list itself and the getter returns it, so later changes to that
	 * list show here.
	 */
	public List<ShoppingCartItem> shoppingcart_items;
	public Coupon coupon;

	public SellerMessage sumbitMessage;

	public YMCtoCAddress getAddress() {
		return address;
	}

	public Coupon getCoupon() {
		return coupon;
	}

	public List<ShoppingCartItem> getShoppingcart_items() {
		return shoppingcart_items;
	}

	public SellerMessage getSumbitMessage() {
		return sumbitMessage;
	}

	public void setAddress(YMCtoCAddress address) {
		this.address = address;
	}

	public void setCoupon(Coupon coupon) {
		this.coupon = coupon;
	}

	public void setShoppingcart_items(List<ShoppingCartItem> shoppingcart_items) {
		this.shoppingcart_items = shoppingcart_items;
	}

	public void setSumbitMessage(SellerMessage sumbitMessage) {
		this.sumbitMessage = sumbitMessage;
	}
}
