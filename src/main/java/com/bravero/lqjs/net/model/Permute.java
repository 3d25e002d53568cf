/*
 * Describes an exchange between two users: the buyer, the seller and the products each puts into
 * the swap. The product lists hold Product rather than BaseProduct, unlike the other models here.
 * All four fields are public with plain getters and setters and no checks on either side.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

import java.util.ArrayList;

public class Permute extends BaseObject {

    private static final long serialVersionUID = 1699154884262391792L;

	public BaseUser buyer; // 买家

    public BaseUser seller; // 卖家

    public ArrayList<Product> buyerProducts; // 买家要交换的商品

    public ArrayList<Product> sellerProducts; // 卖家要交换的商品

    public BaseUser getBuyer() {
		return buyer;
	}

	public ArrayList<Product> getBuyerProducts() {
		return buyerProducts;
	}

	public BaseUser getSeller() {
		return seller;
	}

	public ArrayList<Product> getSellerProducts() {
		return sellerProducts;
	}

	public void setBuyer(BaseUser buyer) {
		this.buyer = buyer;
	}

	public void setBuyerProducts(ArrayList<Product> buyerProducts) {
		this.buyerProducts = buyerProducts;
	}

	public void setSeller(BaseUser seller) {
		this.seller = seller;
	}

	public void setSellerProducts(ArrayList<Product> sellerProducts) {
		this.sellerProducts = sellerProducts;
	}

}
