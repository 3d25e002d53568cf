/*
 * Response holding a tag list, a CityProduct list, two no-data flags with description texts and a
 * long time value, on top of ListResponse. All fields are private and read only through the
 * accessors, whose names keep the b prefix, such as isbIsNoData.
 */
package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.CityProduct;

import java.util.ArrayList;

public class CityProductResult extends ListResponse {

	private static final long serialVersionUID = -7565914993013876710L;
	private ArrayList<String> tags;	//标签列表
	private ArrayList<CityProduct> products;

    //跟距离相关
	private boolean bIsNoData;	//所有状况数据
	
	private boolean bAllDistanceNodata;	//所有状况数据
	/**
	 * Long value with no unit fixed by this class; it is stored and returned unchanged.
	 */
	private long time;	//时间
	/**
	 * Both description texts start as an empty String rather than null, so reading them before any
	 * set never gives null; a setter passed null will still store null.
	 */
	private String allDistanceNodataDes="";
	private String cityResultNoDataDes="";
    public String getAllDistanceNodataDes() {
		return allDistanceNodataDes;
	}

	public String getCityResultNoDataDes() {
		return cityResultNoDataDes;
	}

	public ArrayList<CityProduct> getProducts() {
		return products;
	}

	public ArrayList<String> getTags() {
		return tags;
	}

	public long getTime() {
		return time;
	}

	public boolean isbAllDistanceNodata() {
		return bAllDistanceNodata;
	}

	public boolean isbIsNoData() {
		return bIsNoData;
	}

	public void setAllDistanceNodataDes(String allDistanceNodataDes) {
		this.allDistanceNodataDes = allDistanceNodataDes;
	}

	public void setCityResultNoDataDes(String cityResultNoDataDes) {
		this.cityResultNoDataDes = cityResultNoDataDes;
	}

	public void setProducts(ArrayList<CityProduct> products) {
		this.products = products;
	}

	public void setTags(ArrayList<String> tags) {
		this.tags = tags;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setbAllDistanceNodata(boolean bAllDistanceNodata) {
		this.bAllDistanceNodata = bAllDistanceNodata;
	}

	public void setbIsNoData(boolean bIsNoData) {
		this.bIsNoData = bIsNoData;
	}


}
