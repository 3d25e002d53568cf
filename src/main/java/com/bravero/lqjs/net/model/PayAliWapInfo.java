/*
 * Holds the single web address used for a web-page Alipay payment, as a public field with a plain
 * getter and setter.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

public class PayAliWapInfo extends BaseObject {

    private static final long serialVersionUID = -6902505667179123955L;

	public String wapUrl; // web url地址

    public String getWapUrl() {
		return wapUrl;
	}

	public void setWapUrl(String wapUrl) {
		this.wapUrl = wapUrl;
	}

}
