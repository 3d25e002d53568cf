/*
 * Holds a name, an int image value and an int notification count for one list entry, read and
 * written only through plain getters and setters, on top of BaseObject.
 */
package com.bravero.lqjs.ui.model;

import com.bravero.ymsdk.net.model.BaseObject;

public class MoreItem extends BaseObject{

	private String itemName;
	private int itemImag;
	/**
	 * The setter stores any int without a bounds check, negatives included.
	 */
	private int itemNotifyCount;

	private static final long serialVersionUID = 7952206964471229906L;

	public int getItemImag() {
		return itemImag;
	}

	public String getItemName() {
		return itemName;
	}

	public int getItemNotifyCount() {
		return itemNotifyCount;
	}

	public void setItemImag(int itemImag) {
		this.itemImag = itemImag;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public void setItemNotifyCount(int itemNotifyCount) {
		this.itemNotifyCount = itemNotifyCount;
	}

}
