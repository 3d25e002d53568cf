/*
 * Holds one brand with its name, icon, description, owning User and a list of its products; the
 * accessors only read and assign fields.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

import java.util.ArrayList;

public class Brand extends BaseObject {
    private static final long serialVersionUID = -9053703126683121922L;
    public String name;
    public BaseImage icon;
	public String desc;
	public String starCharacter;
	/**
	 * getProductList returns this list itself and setProductList stores the given list, so changes
	 * a caller makes show in the brand; it is null until set.
	 */
	public ArrayList<BaseProduct> productList;
	/**
	 * Kept as an int flag; this class gives no meaning to its values.
	 */
	public int isStorage;
	public User user;
	
	public String getDesc() {
		return desc;
	}
	public BaseImage getIcon() {
		return icon;
	}
	public int getIsStorage() {
		return isStorage;
	}
	public String getName() {
		return name;
	}
	public ArrayList<BaseProduct> getProductList() {
		return productList;
	}
	public String getStarCharacter() {
		return starCharacter;
	}
	public User getUser() {
		return user;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setIcon(BaseImage icon) {
		this.icon = icon;
	}
	public void setIsStorage(int isStorage) {
		this.isStorage = isStorage;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setProductList(ArrayList<BaseProduct> productList) {
		this.productList = productList;
	}
	public void setStarCharacter(String starCharacter) {
		this.starCharacter = starCharacter;
	}
	public void setUser(User user) {
		this.user = user;
	}

}
