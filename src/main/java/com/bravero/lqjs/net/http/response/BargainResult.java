/*
 * Response holding one BaseProduct and a list of BargainMessage entries on top of ListResponse,
 * plus a deprecated participant count. All data fields are public and also have accessors.
 */
package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.BargainMessage;
import com.bravero.lqjs.net.model.BaseProduct;

import java.util.ArrayList;

/***
 * 查看砍价
 */
public class BargainResult extends ListResponse {

	private static final long serialVersionUID = 8265263001538481329L;

    public BaseProduct bargainProduct;//发起砍价商品信息
    public ArrayList<BargainMessage> bargainMessages;

    /**
     * Deprecated together with its getter and setter, so any use draws a compiler warning; unset
     * it stays 0.
     */
    @Deprecated
    public int bargainPersonNumber;//参与人数

	/**
	 * Leaves every field at its default: null product and list, count 0.
	 */
	public BargainResult() {
	}
	public ArrayList<BargainMessage> getBargainMessages() {
		return bargainMessages;
	}

    @Deprecated
	public int getBargainPersonNumber() {
		return bargainPersonNumber;
	}
	public BaseProduct getBargainProduct() {
		return bargainProduct;
	}
	public void setBargainMessages(ArrayList<BargainMessage> bargainMessages) {
		this.bargainMessages = bargainMessages;
	}

    @Deprecated
	public void setBargainPersonNumber(int bargainPersonNumber) {
		this.bargainPersonNumber = bargainPersonNumber;
	}
	public void setBargainProduct(BaseProduct bargainProduct) {
		this.bargainProduct = bargainProduct;
	}
}
