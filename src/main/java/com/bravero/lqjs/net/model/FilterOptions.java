/*
 * Holds the product filter settings: distance, location, location source, city, price bounds,
 * usage and gender codes, chosen categories and brands, and a desired time. Most fields have
 * defaults here, so a freshly built instance already describes the unfiltered state.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

import java.util.ArrayList;

public class FilterOptions extends BaseObject {

	private static final long serialVersionUID = 1L;
	/**
	 * The default of 0.0f comes from this initializer; nothing in this class says whether zero
	 * means no distance limit.
	 */
	private float distance = 0.0f;
	private NearbyLocationModel location;
	/**
	 * Location source code, per the comment: 0 default address, 1 delivery address, 2 automatic
	 * positioning; nothing checks the range.
	 */
	public int locationType = 0;//0-默认地址，1-收货地址，2-自动定位
	public String cityName = "北京";//收货城市名
	/**
	 * Both bounds default to 0 and are not checked against each other, so the minimum can exceed
	 * the maximum.
	 */
	public int minPrice;
	public int maxPrice;
	public int usageType = 0;//0-表示所有商品，1-表示我都可以用
	public int genderType = 0;//0-表示所有性别，1-表示我都可以用，2-我只能男士用，3-我只能女士用
	/**
	 * Both lists start empty, so their getters return a non-null list unless a setter has stored
	 * null.
	 */
	public ArrayList<Category> categorys = new ArrayList<Category>();
	public ArrayList<Brand> brands = new ArrayList<Brand>();
	// 用户期望推荐的时间
	public long happenTime;
	
	public ArrayList<Brand> getBrands() {
		return brands;
	}

	public ArrayList<Category> getCategorys() {
		return categorys;
	}
	
	public String getCityName() {
		return cityName;
	}
	public float getDistance() {
		return distance;
	}

	public int getGenderType() {
		return genderType;
	}

	public NearbyLocationModel getLocation() {
		return location;
	}

	public int getLocationType() {
		return locationType;
	}

	public int getMaxPrice() {
		return maxPrice;
	}

	public int getMinPrice() {
		return minPrice;
	}

	public int getUsageType() {
		return usageType;
	}

	public void setBrands(ArrayList<Brand> brands) {
		this.brands = brands;
	}

	public void setCategorys(ArrayList<Category> categorys) {
		this.categorys = categorys;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setDistance(float distance) {
		this.distance = distance;
	}

	public void setGenderType(int genderType) {
		this.genderType = genderType;
	}

	public void setLocation(NearbyLocationModel location) {
		this.location = location;
	}

	public void setLocationType(int locationType) {
		this.locationType = locationType;
	}

	public void setMaxPrice(int maxPrice) {
		this.maxPrice = maxPrice;
	}

	public void setMinPrice(int minPrice) {
		this.minPrice = minPrice;
	}

	public void setUsageType(int usageType) {
		this.usageType = usageType;
	}
}
