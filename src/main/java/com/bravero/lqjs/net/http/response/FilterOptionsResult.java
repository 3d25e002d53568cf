/*
 * Response holding filter options, on top of BaseResponse: brands, categories, a gender list with
 * a deprecated gender flag, and a single distance with a list of distance choices. The single
 * values and the lists are stored independently, and no accessor derives one from the other.
 */
package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.Brand;
import com.bravero.lqjs.net.model.Category;
import com.bravero.lqjs.net.model.NearbyDistanceModel;

import java.util.ArrayList;

/**
 * 筛选项的返回结果
 *
 */
public class FilterOptionsResult extends BaseResponse {
	private static final long serialVersionUID = 7983299717014720272L;
	
	/**
	 * brands and genders are public, while categorys, distance and distances are reachable only
	 * through accessors.
	 */
	public ArrayList<Brand> brands;
	private ArrayList<Category> categorys;
	public ArrayList<String> genders;
	/**
	 * Deprecated along with its use next to the genders list; it defaults to false.
	 */
	@Deprecated
	public boolean gender;
	/**
	 * Defaults to 0.0f and is unrelated to the distances list unless a caller sets both.
	 */
	private float distance;	//周边（距离）
	private ArrayList<NearbyDistanceModel> distances;	//周边（距离）
	
	public ArrayList<Brand> getBrands() {
		return brands;
	}
	public ArrayList<Category> getCategorys() {
		return categorys;
	}
	public float getDistance() {
		return distance;
	}
	public ArrayList<NearbyDistanceModel> getDistances() {
		return distances;
	}
	public ArrayList<String> getGenders() {
		return genders;
	}

	public boolean isGender() {
		return gender;
	}

	public void setBrands(ArrayList<Brand> brands) {
		this.brands = brands;
	}
	public void setCategorys(ArrayList<Category> categorys) {
		this.categorys = categorys;
	}
	public void setDistance(float distance) {
		this.distance = distance;
	}
	public void setDistances(ArrayList<NearbyDistanceModel> distances) {
		this.distances = distances;
	}

	public void setGender(boolean gender) {
		this.gender = gender;
	}

	public void setGenders(ArrayList<String> genders) {
		this.genders = genders;
	}
}
