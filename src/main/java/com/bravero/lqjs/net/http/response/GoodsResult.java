/*
 * Product list response on top of ListResponse: a BaseProduct list, an optional AdPosition and a
 * long time value.
 */
package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.AdPosition;
import com.bravero.lqjs.net.model.BaseProduct;

import java.util.ArrayList;

/**
 * 商品列表的响应消息
 *
 */
public class GoodsResult extends ListResponse {
	private static final long serialVersionUID = -669496052770897705L;
	/**
	 * Private, so it is reached only through the accessors; null until set.
	 */
	private AdPosition adPosition;
	public ArrayList<BaseProduct> goodsList;
	/**
	 * Stored and returned as given; this class attaches no unit to it.
	 */
	public long time;
	public GoodsResult() {
	}
	public AdPosition getAdPosition() {
		return adPosition;
	}

	public ArrayList<BaseProduct> getGoodsList() {
		return goodsList;
	}
	public long getTime() {
		return time;
	}
	public void setAdPosition(AdPosition adPosition) {
		this.adPosition = adPosition;
	}
	public void setGoodsList(ArrayList<BaseProduct> goodsList) {
		this.goodsList = goodsList;
	}
	public void setTime(long time) {
		this.time = time;
	}
}
