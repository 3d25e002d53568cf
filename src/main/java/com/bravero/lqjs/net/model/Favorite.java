/*
 * Links a user to a saved product, together with the moment the item was saved.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

/**
 * 收藏
 */
public class Favorite extends BaseObject {

	private static final long serialVersionUID = -8681951487582381516L;
	
	//用户信息
	public User user;
	//创建日期
	public long createAt;
	//商品信息
	public BaseProduct product;

	public long getCreateAt() {
		return createAt;
	}

	public BaseProduct getProduct() {
		return product;
	}

	public User getUser() {
		return user;
	}

	public void setCreateAt(long createAt) {
		this.createAt = createAt;
	}

	public void setProduct(BaseProduct product) {
		this.product = product;
	}

	public void setUser(User user) {
		this.user = user;
	}

}
