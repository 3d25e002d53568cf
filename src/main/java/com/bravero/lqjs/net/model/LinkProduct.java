/*
 * Records a product invitation: when it was made, the product, the inviting user, the seller, and
 * whether it was accepted or rejected. The state is private and read through getState, which turns
 * an unset state into NOT_DEALED.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

public class LinkProduct extends BaseObject {

	/**
	 * "createAt": 邀请的日期,
	 * "product": 推荐的商品,
	 * "user": 邀请人,
	 * "seller": 商家,
	 * "state": 状态
	 */
	private static final long serialVersionUID = 1693850044975118295L;

	public long createAt;
	public BaseProduct product;
	public BaseUser seller;
	public BaseUser user;
	/**
	 * Null until set or until getState runs for the first time.
	 */
	private LinkSubjectState state;

	public long getCreateAt() {
		return createAt;
	}

	public BaseProduct getProduct() {
		return product;
	}

	public BaseUser getSeller() {
		return seller;
	}

	/**
	 * Lazily fills a null state with NOT_DEALED and stores it, so the getter writes to the field;
	 * after setState(null), the next call again yields NOT_DEALED.
	 */
	public LinkSubjectState getState() {
		if (state == null) {
			state = LinkSubjectState.NOT_DEALED;
		}
		return state;
	}

	public BaseUser getUser() {
		return user;
	}

	public void setCreateAt(long createAt) {
		this.createAt = createAt;
	}

	public void setProduct(BaseProduct product) {
		this.product = product;
	}

	public void setSeller(BaseUser seller) {
		this.seller = seller;
	}

	public void setState(LinkSubjectState state) {
		this.state = state;
	}

	public void setUser(BaseUser user) {
		this.user = user;
	}
	

	/**
	 * Three outcomes; NOT_DEALED also acts as the default that getState supplies.
	 */
	public static enum LinkSubjectState {
			ACCEPTED,
			REJECTED,
			NOT_DEALED,
		}
}
