/*
 * Response holding a list of GoodsToUser entries on top of ListResponse; the list is public, has
 * accessors and is null until set.
 */
package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.GoodsToUser;

import java.util.ArrayList;

/**
 * 推送/沟通接口权限列表
 *
 */
public class GoodsToUserResult extends ListResponse {
	private static final long serialVersionUID = 8940423394029128622L;
	public ArrayList<GoodsToUser> goodsToUser;
	public GoodsToUserResult() {
	}
	public ArrayList<GoodsToUser> getGoodsToUser() {
		return goodsToUser;
	}
	public void setGoodsToUser(ArrayList<GoodsToUser> goodsToUser) {
		this.goodsToUser = goodsToUser;
	}
}
