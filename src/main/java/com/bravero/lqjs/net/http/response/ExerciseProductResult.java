/*
 * Response holding a list of ExerciseProduct entries and a URL on top of BaseResponse.
 */
package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.ExerciseProduct;

import java.util.ArrayList;

public class ExerciseProductResult extends BaseResponse{
	private static final long serialVersionUID = -6249432217984151718L;
	/**
	 * productList and items are separate fields; setting one never fills the other, and items has
	 * no accessors.
	 */
	private ArrayList<ExerciseProduct> productList;
	private String exerciseUrl;
	/**
	 * The enrolled page reads the products as items.
	 */
	public ArrayList<ExerciseProduct> items;
	
	public String getExerciseUrl() {
		return exerciseUrl;
	}
	public ArrayList<ExerciseProduct> getProductList() {
		return productList;
	}
	public void setExerciseUrl(String exerciseUrl) {
		this.exerciseUrl = exerciseUrl;
	}
	public void setProductList(ArrayList<ExerciseProduct> productList) {
		this.productList = productList;
	}
	
}
